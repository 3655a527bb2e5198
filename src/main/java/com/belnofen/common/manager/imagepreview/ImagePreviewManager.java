/*
 * Singleton that builds a full-screen dialog around a single black, fit-centre ImageView. It
 * starts loading the info's path through LoaderManager and shows the dialog at once, so the image
 * appears when loading finishes.
 */
package com.belnofen.common.manager.imagepreview;

import android.app.Dialog;
import android.graphics.Color;
import android.widget.ImageView;

import com.belnofen.common.manager.imageloader.LoaderManager;
import com.belnofen.common.view.base.BaseActivity;

/**
 * Shows one image full screen; a tap closes it.
 */
public class ImagePreviewManager {
    private static final ImagePreviewManager INSTANCE = new ImagePreviewManager();

    public static ImagePreviewManager getPreviewer() {
        return INSTANCE;
    }

    public void preview(BaseActivity activity, ImagePreviewInfo info) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(activity);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView);
        // Default Options give no placeholder or error image, so a blank or failed path leaves the
        // screen black.
        LoaderManager.getLoader().loadNet(imageView, info.getPath());
        dialog.show();
    }
}
