/*
 * Two-stage upload. The getQiNiuToken callback starts the POST on the thread pool, and every path
 * reports to the listener once: 1.0 with a result, or -1.0 with an empty string. getUploader
 * returns the same instance for any context, so all callers share one OkHttpClient. The type
 * passed in is echoed back in every callback.
 */
package com.belnofen.common.manager.imageupload;

import android.content.Context;

import com.belnofen.common.common.system.SystemModel;
import com.belnofen.common.common.system.mobel.response.QiNiuTokenResponse;
import com.belnofen.common.manager.thread.ThreadPoolManager;
import com.belnofen.common.model.http.NetConstant;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.utils.Logger;
import com.belnofen.common.utils.StringUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qiniu.android.storage.UpCancellationSignal;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads one file: an upload token from SystemModel.getQiNiuToken, then a multipart POST
 * (token, type, file) to NetConstant.BASE_URL + UPLOAD_PATH, which answers {"key", "url"}.
 */
public class UploaderManager {
    public static final String UPLOAD_PATH = "upload";
    private static final UploaderManager INSTANCE = new UploaderManager();
    private final OkHttpClient client = new OkHttpClient();

    public interface UploadListener {
        /**
         * percent 1.0: done, urlOrKey is the server's url (else its key); -1.0 with a blank
         * urlOrKey: failed or cancelled.
         */
        void onUpload(String urlOrKey, double percent, String type);
    }

    public static UploaderManager getUploader(Context context) {
        return INSTANCE;
    }

    public void uploadSingle(File file, String type, UploadListener listener, UpCancellationSignal cancel) {
        new SystemModel().getQiNiuToken(type, new ObserverOnNextListener<QiNiuTokenResponse>() {
            @Override
            public void onNext(QiNiuTokenResponse response) {
                // The network call moves off the callback's thread. A null token is sent as an
                // empty form field.
                ThreadPoolManager.newInstance().addExecuteTask(() -> post(file, type, response.getToken(), listener, cancel));
            }

            @Override
            public void onError(String code, String msg) {
                Logger.e("UploaderManager", "token " + code + " " + msg);
                // A token failure ends the upload without a POST and reports failure.
                listener.onUpload("", -1.0, type);
            }
        });
    }

    private void post(File file, String type, String token, UploadListener listener, UpCancellationSignal cancel) {
        // Cancellation is checked before the request and again after it. A cancel during the
        // request turns even a successful answer into a failure report.
        if (cancel.isCancelled()) {
            listener.onUpload("", -1.0, type);
            return;
        }
        // The file is always sent as image/jpeg under its own name, next to the token and type.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token == null ? "" : token)
                .addFormDataPart("type", type)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file))
                .build();
        Request request = new Request.Builder().url(NetConstant.BASE_URL + UPLOAD_PATH).post(body).build();
        String result = "";
        try (Response response = client.newCall(request).execute()) {
            if (response.isSuccessful() && response.body() != null) {
                JsonObject json = JsonParser.parseString(response.body().string()).getAsJsonObject();
                String url = json.has("url") ? json.get("url").getAsString() : "";
                // url wins when it is not blank, otherwise key. For example, url "" with key "k"
                // gives "k", and both set gives the url. With neither present the result stays "",
                // which counts as failure.
                result = StringUtils.isNotBlank(url) ? url : (json.has("key") ? json.get("key").getAsString() : "");
            }
        } catch (Exception e) {
            // Network errors and replies that are not a JSON object are logged; the result stays
            // empty and is reported as failure.
            Logger.e("UploaderManager", e.toString());
        }
        if (StringUtils.isNotBlank(result) && !cancel.isCancelled()) {
            listener.onUpload(result, 1.0, type);
        } else {
            listener.onUpload("", -1.0, type);
        }
    }
}
