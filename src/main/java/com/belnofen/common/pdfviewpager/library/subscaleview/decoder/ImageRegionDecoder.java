/*
 * Decodes parts of an image: init prepares a Uri and returns a nullable Point, decodeRegion yields
 * a non-null Bitmap for a source Rect at a sample size, and isReady and recycle report and release
 * the decoder's state.
 */
package com.belnofen.common.pdfviewpager.library.subscaleview.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ImageRegionDecoder {

    @Nullable Point init(Context context, @NonNull Uri uri) throws Exception;

    @NonNull Bitmap decodeRegion(@NonNull Rect sRect, int sampleSize);

    boolean isReady();

    void recycle();

}
