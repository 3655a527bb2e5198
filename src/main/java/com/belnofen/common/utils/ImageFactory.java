/*
 * Prepares photos for use and upload. rotateBitmap decodes a file at reduced size and turns it
 * upright according to its EXIF tag. The instance method ratio then shrinks a bitmap to fit a box
 * and writes it as JPEG.
 */
package com.belnofen.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageFactory {

    /**
     * Decodes path (at most about 2048px on the long side) turned upright by its EXIF orientation.
     */
    public static Bitmap rotateBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = 1;
        // Doubles the sample size until the long side fits. For 4000x3000, 4000/1 > 2048 gives 2,
        // and 4000/2 = 2000 stops, so the image decodes at 2000x1500.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 2048) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // Null when the file is missing or cannot be decoded.
        if (bitmap == null) {
            return null;
        }
        int degree = 0;
        // If EXIF cannot be read, degree stays 0 and the bitmap is returned unrotated.
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degree = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degree = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degree = 270;
            }
        } catch (IOException e) {
            Logger.e("ImageFactory", e.toString());
        }
        // An upright image is returned as decoded, with no second bitmap made.
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // The final true applies filtering so rotated pixels are smoothed.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Scales bitmap down to fit maxW x maxH and writes it as JPEG to outPath.
     */
    public void ratio(Bitmap bitmap, float maxW, float maxH, String outPath) throws FileNotFoundException {
        // Capping at 1 means images are only ever shrunk. A 1000x500 bitmap with maxW = maxH = 500
        // gives min(0.5, 1) = 0.5, so 500x250.
        float scale = Math.min(1f, Math.min(maxW / bitmap.getWidth(), maxH / bitmap.getHeight()));
        // Math.max(1, ...) prevents a zero width or height from rounding a tiny dimension.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        FileOutputStream out = new FileOutputStream(outPath);
        // JPEG at quality 80.
        scaled.compress(Bitmap.CompressFormat.JPEG, 80, out);
        try {
            out.close();
        } catch (IOException e) {
            Logger.e("ImageFactory", e.toString());
        }
    }
}
