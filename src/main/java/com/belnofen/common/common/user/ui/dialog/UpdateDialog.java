/*
 * Update prompt that shows the response's description. Tapping update disables the button, shows a
 * progress bar and downloads the package to update/update.apk in the app cache. DownloadUtil
 * callbacks are reposted to the main looper before they touch any view. On success the dialog
 * closes and the file is offered to the installer through a FileProvider content URI; on failure
 * the button is re-enabled so the user can retry.
 */
package com.belnofen.common.common.user.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.belnofen.common.R;
import com.belnofen.common.common.system.mobel.response.UpdateVersionResponse;
import com.belnofen.common.common.system.update.DownloadUtil;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.dialog.BaseDialog;

import java.io.File;

/**
 * New-version prompt: shows the description, downloads the package with DownloadUtil and hands it
 * to the system installer.
 */
public class UpdateDialog extends BaseDialog {

    /**
     * Main-thread handler that every download callback goes through before touching views or
     * starting the install.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private UpdateVersionResponse response;
    private TextView tvContent;
    private TextView tvUpdate;
    private ProgressBar pbUpdate;

    public UpdateDialog(Activity activity, UpdateVersionResponse response) {
        super(activity, R.layout.dialog_update);
        this.response = response;
    }

    @Override
    public void initView() {
        tvContent = findViewById(R.id.tv_content);
        tvUpdate = findViewById(R.id.tv_update);
        pbUpdate = findViewById(R.id.pb_update);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        tvUpdate.setOnClickListener(v -> download());
        tvContent.setText(response.getDescription());
    }

    /**
     * Can be called before or after initView. The text is refreshed now only if the view already
     * exists; otherwise initView picks up the new description.
     */
    public void setUpdateResponse(UpdateVersionResponse response) {
        this.response = response;
        if (tvContent != null) {
            tvContent.setText(response.getDescription());
        }
    }

    private void download() {
        // Stays disabled unless the download fails, so repeated taps cannot start parallel
        // downloads; on success the dialog is dismissed instead.
        tvUpdate.setEnabled(false);
        pbUpdate.setVisibility(View.VISIBLE);
        File dir = new File(mContext.getCacheDir(), "update");
        DownloadUtil.get().download(response.getDownload_address(), dir.getPath(), "update.apk",
                new DownloadUtil.OnDownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        mainHandler.post(() -> install(file));
                    }

                    @Override
                    public void onDownloading(int progress) {
                        mainHandler.post(() -> pbUpdate.setProgress(progress));
                    }

                    @Override
                    public void onDownloadFailed(Exception e) {
                        mainHandler.post(() -> {
                            tvUpdate.setEnabled(true);
                            Toaster.showShortToast("下载失败，请稍后重试");
                        });
                    }
                });
    }

    private void install(File file) {
        dismiss();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Passes a content URI under the packageName.fileprovider authority rather than a file
        // path. The read grant lets the installer open it, and NEW_TASK allows the start from this
        // context.
        intent.setDataAndType(FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", file),
                "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mContext.startActivity(intent);
    }
}
