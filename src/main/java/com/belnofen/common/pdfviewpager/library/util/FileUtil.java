/*
 * Copies an app asset to a file path in 1024-byte chunks, and takes the last path segment of a URL
 * as a file name.
 */
package com.belnofen.common.pdfviewpager.library.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {
    public static boolean copyAsset(Context context, String assetFileName, String destination) throws IOException {
        InputStream inputStream = context.getAssets().open(assetFileName);
        try {
            // createNewFile returns false when the file already exists; the FileOutputStream
            // opened next is not in append mode, so it truncates and overwrites that file.
            new File(destination).createNewFile();
            OutputStream outputStream = new FileOutputStream(new File(destination));
            try {
                byte[] buffer = new byte[1024];
                int length;
                while ((length = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, length);
                }
            } finally {
                // Closing here and in the outer finally releases both streams even when read or
                // write throws; the IOException then propagates to the caller.
                outputStream.close();
            }
        } finally {
            inputStream.close();
        }
        // Reaching this line means the copy finished, so true is the only value ever returned;
        // failures surface as IOException instead.
        return true;
    }

    public static String extractFileNameFromURL(String url) {
        // Without a slash lastIndexOf gives -1 and the whole string comes back; a trailing slash
        // gives an empty string. Example: "a/b/doc.pdf?x=1" gives "doc.pdf?x=1", since the query
        // is kept.
        return url.substring(url.lastIndexOf('/') + 1);
    }

}
