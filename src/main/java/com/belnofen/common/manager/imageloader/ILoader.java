/*
 * Contract for loading images into an ImageView from a url, a bitmap or a file. Options carries
 * placeholder and error resource ids plus shape and scaling flags.
 */
package com.belnofen.common.manager.imageloader;

import android.graphics.Bitmap;
import android.widget.ImageView;

import java.io.File;

public interface ILoader {

    void loadNet(ImageView target, String url, Options options);

    void loadNet(ImageView target, String url);

    void loadBitmap(ImageView target, Bitmap bitmap, Options options);

    void loadSimpleTarget(ImageView target, String url, Options options);

    void loadFile(ImageView target, File file, Options options);

    class Options {
        /**
         * 0 means no image is set for that state.
         */
        public int loadingResId;
        public int loadErrorResId;
        /**
         * Package-private, so callers set it through circleOptions or roundOptions.
         */
        boolean circle;
        /**
         * Corner radius in pixels; 0 keeps square corners unless circle is set.
         */
        int radiusPx;
        boolean centerCrop;

        public static Options circleOptions() {
            Options options = new Options();
            options.circle = true;
            return options;
        }

        public static Options roundOptions(int radiusPx) {
            Options options = new Options();
            options.radiusPx = radiusPx;
            return options;
        }

        /**
         * Turns centre-crop scaling on.
         */
        public boolean isCenterCrop() {
            // Sets the flag as a side effect, so it must be called before loading for centre crop
            // to apply.
            centerCrop = true;
            return true;
        }
    }
}
