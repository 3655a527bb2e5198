package com.belnofen.common.manager.imagchoose;

import android.app.Activity;
import android.content.Intent;

/**
 * Image picking through ChooseActivity; the result comes back to the calling activity's
 * onActivityResult.
 */
public class ChooseManager {
    public static final int REQUEST_CODE = 1001;
    private static final ChooseManager INSTANCE = new ChooseManager();

    public static ChooseManager getChooser() {
        return INSTANCE;
    }

    /**
     * One image from the gallery, as a path list under "EXTRA_RESULT_SELECTION".
     */
    public void chooseSingle(Activity activity) {
        start(activity, false);
    }

    /**
     * One camera photo, as a path under "crop_image".
     */
    public void photograph(Activity activity) {
        start(activity, true);
    }

    private void start(Activity activity, boolean camera) {
        Intent intent = new Intent(activity, ChooseActivity.class);
        intent.putExtra(ChooseActivity.EXTRA_CAMERA, camera);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
