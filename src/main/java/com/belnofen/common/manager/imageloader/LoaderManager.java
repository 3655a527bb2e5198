/*
 * Single shared loader. loadNet tags the view with its url, shows the placeholder, decodes on the
 * thread pool and posts the result back to the view. loadBitmap then applies the scaling and
 * shape. loadSimpleTarget and loadFile both go through loadNet. The two-argument loadNet uses
 * default Options, so it shows no placeholder or error image.
 */
package com.belnofen.common.manager.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.belnofen.common.manager.thread.ThreadPoolManager;
import com.belnofen.common.utils.ImageFactory;
import com.belnofen.common.utils.StringUtils;

import java.io.File;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Loads images with BitmapFactory: http(s) urls through OkHttp on the thread pool, anything else
 * as a local file path. The loading placeholder shows meanwhile, the error one on failure.
 */
public class LoaderManager implements ILoader {
    private static final LoaderManager INSTANCE = new LoaderManager();
    private final OkHttpClient client = new OkHttpClient();

    public static ILoader getLoader() {
        return INSTANCE;
    }

    @Override
    public void loadNet(ImageView target, String url, Options options) {
        // The tag marks the latest request for this view. If a recycled view is given a new url,
        // the older result is ignored when it arrives.
        target.setTag(url);
        if (options.loadingResId != 0) {
            target.setImageResource(options.loadingResId);
        }
        // A blank url skips the pool and shows the error image at once.
        if (StringUtils.isBlank(url)) {
            showError(target, options);
            return;
        }
        ThreadPoolManager.newInstance().addExecuteTask(() -> {
            Bitmap bitmap = decode(url);
            // post runs the update on the view's UI thread, because views may only be changed
            // there.
            target.post(() -> {
                if (url.equals(target.getTag())) {
                    if (bitmap != null) {
                        loadBitmap(target, bitmap, options);
                    } else {
                        showError(target, options);
                    }
                }
            });
        });
    }

    @Override
    public void loadNet(ImageView target, String url) {
        loadNet(target, url, new Options());
    }

    @Override
    public void loadBitmap(ImageView target, Bitmap bitmap, Options options) {
        if (bitmap == null) {
            showError(target, options);
            return;
        }
        // Only ever sets CENTER_CROP; without the flag the view keeps its current scale type.
        if (options.centerCrop) {
            target.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // circle takes priority over radiusPx: with both set, the drawable is circular.
        if (options.circle || options.radiusPx > 0) {
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(target.getResources(), bitmap);
            if (options.circle) {
                drawable.setCircular(true);
            } else {
                drawable.setCornerRadius(options.radiusPx);
            }
            target.setImageDrawable(drawable);
        } else {
            target.setImageBitmap(bitmap);
        }
    }

    @Override
    public void loadSimpleTarget(ImageView target, String url, Options options) {
        loadNet(target, url, options);
    }

    @Override
    public void loadFile(ImageView target, File file, Options options) {
        // An absolute path does not start with "http", so decode reads it as a local file.
        loadNet(target, file.getAbsolutePath(), options);
    }

    private void showError(ImageView target, Options options) {
        if (options.loadErrorResId != 0) {
            target.setImageResource(options.loadErrorResId);
        }
    }

    private Bitmap decode(String url) {
        // The prefix covers both http and https; every other string goes to ImageFactory as a
        // local path.
        if (!url.startsWith("http")) {
            return ImageFactory.rotateBitmap(url);
        }
        // try-with-resources closes the response after decoding. A network error, a non-2xx status
        // or undecodable data all give null, which leads to the error image.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            InputStream in = response.body().byteStream();
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
