/*
 * Opens the system details page for this app, where the user can grant permissions by hand.
 */
package com.belnofen.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class PermissionsUtils {

    public static void goToSyetemSetting(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        // Needs an Activity because the intent carries no NEW_TASK flag.
        activity.startActivity(intent);
    }
}
