/*
 * Decodes the image at a Uri into a non-null Bitmap using a Context, and may throw any exception.
 */
package com.belnofen.common.pdfviewpager.library.subscaleview.decoder;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;

public interface ImageDecoder {

    @NonNull
    Bitmap decode(Context context, @NonNull Uri uri) throws Exception;

}
