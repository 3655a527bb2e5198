/*
 * Downloads a file over HTTP and streams it into a given directory and file name, reporting
 * progress, success or failure to a listener. get() creates one instance on first use and returns
 * it afterwards, so every download shares the same OkHttp client. download() only enqueues the
 * request, and the listener callbacks run later on OkHttp's background thread, not on the caller's
 * thread. When a response arrives, the directory is created if needed, any existing file with that
 * name is deleted, and the body is copied in 2048-byte chunks.
 */
package com.belnofen.common.common.system.update;

import com.belnofen.common.utils.FileUtils;
import com.belnofen.common.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 *  更新apk
 */
public class DownloadUtil {

    /**
     * Shared instance, created lazily by get() and reused by every later call.
     */
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }


    /**
     * @param url               下载连接
     * @param destFileDir       下载的目录
     * @param destFileName      下载的文件名
     * @param listener          下载监听
     */
    public void download(final String url, final String destFileDir, final String destFileName, final OnDownloadListener listener) {
        // The call is enqueued rather than executed, so this method returns at once and the
        // outcome arrives only through the listener.
        final Request request = new Request.Builder().url(url).build();
        final Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

                // Reached when no response was obtained at all, for example a connection error;
                // HTTP error statuses arrive in onResponse instead.
                Logger.e("apk 下载11 "+e.getMessage());
                // 下载失败
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                // 储存下载文件的目录
                File dir = new File(destFileDir);
                // mkdirs also creates any missing parent directories.
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // 下载文件
                final File file = new File(dir, destFileName);
                // An earlier file of the same name is removed before anything is written, even if
                // this download later fails.
                if (file.exists()) {
                    FileUtils.deleteFile(file.getAbsolutePath());
                }
                try {
                    is = response.body().byteStream();
                    // A non-2xx status is turned into an IOException so it takes the same
                    // onDownloadFailed path as stream errors; the output file is opened only after
                    // this check.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // contentLength is -1 when the server sends no length; then no progress is
                    // reported and only success or failure is called.
                    final long total = response.body().contentLength();
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Percentage of bytes received so far: with sum 1024 and total 4096
                            // this gives 0.25 * 100 = 25. It is reported after every chunk, so the
                            // same value can repeat.
                            int progress = (int) (sum * 1.0f / total * 100);
                            // 下载中
                            listener.onDownloading(progress);
                        }
                    }
                    // Flushed before success is signalled, so the listener sees the complete
                    // content in the file.
                    fos.flush();
                    // 下载完成
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    Logger.e("apk 下载22 "+e.getMessage());
                    listener.onDownloadFailed(e);
                } finally {
                    // Each stream is closed in its own try block so an error closing one still
                    // lets the other close; close errors are ignored.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }

        });
    }

    /**
     * Receives the download's results; all three methods are called from the background thread
     * that handles the request.
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress
         * 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }
}
