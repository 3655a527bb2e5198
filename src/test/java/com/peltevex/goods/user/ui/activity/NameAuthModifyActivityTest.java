/*
 * Renews a seeded user's ID card. Two card photos are fed back as camera results and the read
 * expiry is shown. A date picked in the DatePickerDialog replaces it, and submitting stores an
 * _idchange record on the user. Camera and storage permissions are granted first, and the photo
 * slots are clicked through their views.
 */
package com.peltevex.goods.user.ui.activity;

import static com.peltevex.goods.user.ui.activity.UserScreens.image;
import static com.peltevex.goods.user.ui.activity.UserScreens.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;

import com.google.gson.JsonObject;
import com.peltevex.goods.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NameAuthModifyActivityTest {

    @Test
    public void idRenewalReadsTheNewCardTakesAPickedDateAndIsSubmitted() throws Exception {
        JsonObject user = UserScreens.session("13811110003");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        NameAuthModifyActivity a = Robolectric.buildActivity(NameAuthModifyActivity.class).setup().get();
        // tvBtnNext appears once the screen's load finishes.
        assertTrue(TestBackend.waitFor(() -> a.tvBtnNext.getVisibility() == View.VISIBLE));
        // Each slot click is followed by its camera result with request code 1, so each image
        // belongs to the slot just clicked.
        a.faceIdcard.performClick();
        a.onActivityResult(1, Activity.RESULT_OK, image("face.png"));
        a.sideIdcard.performClick();
        a.onActivityResult(1, Activity.RESULT_OK, image("side.png"));
        assertTrue(TestBackend.waitFor(() -> "2040-01-01".equals(a.tv_id_to.getText().toString())));

        a.tv_id_to.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 5 is June and the field shows 2045-06-30.
        picker.updateDate(2045, 5, 30);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work queued by the button click before the text is read.
        ShadowLooper.idleMainLooper();
        assertEquals("2045-06-30", a.tv_id_to.getText().toString());

        a.tvBtnNext.performClick();
        assertTrue(TestBackend.waitFor(() -> user.has("_idchange")));
        JsonObject change = user.getAsJsonObject("_idchange");
        // dateBegin 2020-01-01 comes from the card reading, and dateEnd is the picked date.
        assertEquals("2020-01-01", str(change, "dateBegin"));
        assertEquals("2045-06-30", str(change, "dateEnd"));
        assertTrue(str(change, "idCard_back_image_key").contains("/files/"));
        assertTrue(TestBackend.waitFor(a::isFinishing));
    }
}
