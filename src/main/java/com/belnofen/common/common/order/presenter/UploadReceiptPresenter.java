/*
 * Presenter for the receipt upload screen. upload starts a run by clearing the collected urls and
 * handing a copy of the paths to uploadNext. uploadNext sends one file at a time and calls itself
 * again from each success callback. When the last file succeeds, save sends every url to the model
 * under the order id from the screen's ReceiptExtra. The urls list is shared state across one run,
 * and it is reset only when upload is called again.
 */
package com.belnofen.common.common.order.presenter;

import android.app.Activity;
import android.content.Context;

import com.belnofen.common.common.login.mobel.response.DefaultResponse;
import com.belnofen.common.common.order.model.BaseOrderModel;
import com.belnofen.common.common.order.model.extra.ReceiptExtra;
import com.belnofen.common.common.user.ui.view.UploadView;
import com.belnofen.common.manager.imageupload.UploaderManager;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.presenter.BaseApiPresenter;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.dialog.AutoDialogHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * Uploads the picked receipt photos one after another, then saves their urls against the order.
 */
public class UploadReceiptPresenter extends BaseApiPresenter<UploadView, BaseOrderModel> {
    /**
     * Collects the url of each uploaded file in upload order, and save sends exactly this list.
     */
    private final ArrayList<String> urls = new ArrayList<>();

    public UploadReceiptPresenter(UploadView view, Context context) {
        super(view, context, new BaseOrderModel((BaseActivity) context));
    }

    public void upload(ArrayList<String> paths) {
        // An empty selection only shows a prompt; nothing is uploaded and startUpload is not
        // called.
        if (paths.isEmpty()) {
            Toaster.showShortToast("请添加回单照片");
            return;
        }
        // This drops urls left from an earlier run, so that a retry does not send them twice.
        urls.clear();
        mView.startUpload();
        // The paths are copied because uploadNext removes entries, and the caller's list must stay
        // unchanged.
        uploadNext(new ArrayList<>(paths));
    }

    private void uploadNext(ArrayList<String> left) {
        // This takes the first remaining path off the list and uploads it, so the list shrinks by
        // one each round; for example, paths [a, b] upload a, then b, and then save.
        UploaderManager.getUploader(mContext).uploadSingle(new File(left.remove(0)), "receipt", (url, percent, type) -> {
            // Without an activity there is no UI thread to post to, so the result is dropped.
            if (mActivity == null) {
                return;
            }
            // The view updates and the next upload are posted to the UI thread, whatever thread
            // the uploader calls back on.
            mActivity.runOnUiThread(() -> {
                if (mView == null) {
                    return;
                }
                // Any percent other than 1.0 is treated as a failure: the progress ends, an error
                // dialog is shown, and the remaining files are not uploaded.
                if (percent != 1.0) {
                    mView.finishUpload();
                    AutoDialogHelper.showContentOneBtn(mActivity, "图片上传出现异常，请稍后重新上传");
                } else if (urls.add(url) && !left.isEmpty()) {
                    uploadNext(left);
                } else {
                    save();
                }
            });
        }, () -> false);
    }

    private void save() {
        // The order id comes from the ReceiptExtra the screen was started with; this cast expects
        // that extra to be present and to be a ReceiptExtra.
        ReceiptExtra extra = (ReceiptExtra) mActivity.getIntent().getSerializableExtra(BaseExtra.getExtraName());
        mModel.uploadReceipt(extra.getOrderId(), urls, new ObserverOnNextListener<DefaultResponse>() {
            @Override
            public void onNext(DefaultResponse response) {
                Toaster.showShortToast("回单上传成功");
                if (mView != null) {
                    mView.finishUpload();
                    // RESULT_OK is set before the page closes so the screen that opened it can
                    // tell the receipts were saved.
                    mActivity.setResult(Activity.RESULT_OK);
                    mView.finishPage();
                }
            }

            @Override
            public void onError(String code, String msg) {
                // On failure, the progress is stopped and the server message is shown. The
                // collected urls are kept, but a new call to upload clears them and starts over.
                if (mView != null) {
                    mView.finishUpload();
                    Toaster.showShortToast(msg);
                }
            }
        });
    }
}
