/*
 * Activity that ChooseManager starts. onCreate launches the camera or a content picker once.
 * onActivityResult copies the returned image into a new cache file and then finishes. It sets
 * RESULT_OK with the path only when the copy succeeded; any other outcome finishes with the
 * default cancelled result.
 */
package com.belnofen.common.manager.imagchoose;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Runs the system picker or camera and hands the image back as a file in the cache directory.
 */
public class ChooseActivity extends Activity {
    static final String EXTRA_CAMERA = "camera";
    private boolean camera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the restore check so that a recreated activity still knows which result
        // format to build.
        camera = getIntent().getBooleanExtra(EXTRA_CAMERA, false);
        if (savedInstanceState != null) {
            // After recreation the picker is already running, so launching it again would open a
            // second one.
            return;
        }
        Intent intent;
        if (camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        }
        try {
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            // No app can handle the intent, so the activity finishes without a result.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = null;
        if (resultCode == RESULT_OK && data != null) {
            // The timestamp in the name keeps each pick in its own file.
            File file = new File(getCacheDir(), "choose_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                if (camera) {
                    // Without EXTRA_OUTPUT the camera returns only a small thumbnail bitmap under
                    // "data". A missing extra or bitmap throws, which is caught below as a
                    // failure.
                    Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    path = file.getPath();
                } else if (data.getData() != null) {
                    try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                        byte[] buffer = new byte[8192];
                        // Copies in 8 KB chunks until read signals the end of the stream.
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                    path = file.getPath();
                }
            } catch (IOException | RuntimeException e) {
                // Any failure, including a null input stream, leaves the result unset.
                path = null;
            }
        }
        if (path != null) {
            Intent result = new Intent();
            if (camera) {
                // The keys match the ones ChooseManager documents: a camera path under crop_image,
                // and a gallery pick as a one-element list.
                result.putExtra("crop_image", path);
            } else {
                ArrayList<String> paths = new ArrayList<>();
                paths.add(path);
                result.putStringArrayListExtra("EXTRA_RESULT_SELECTION", paths);
            }
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
