/*
 * Covers the first owner verification step: the real-name form and the view an approved user gets.
 * In the form, three photos are fed back as camera results and read into sex and ID expiry. An ID
 * number already bound elsewhere brings a refusal dialog with user_status unchanged. A free number
 * makes the backend store a _person record, set user_status 2 and move the screen on to the second
 * step. The stored user from UserScreens.session is read directly to check what was sent.
 */
package com.peltevex.goods.user.ui.activity;

import static com.peltevex.goods.user.ui.activity.UserScreens.image;
import static com.peltevex.goods.user.ui.activity.UserScreens.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.extra.DefaultExtra;
import com.belnofen.common.view.dialog.AutoDialog;
import com.google.gson.JsonObject;
import com.peltevex.goods.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GoodsOwnerAuthActivity1Test {

    @Test
    public void realNameAuthRefusesABoundIdThenPassesTheFaceCheck() throws Exception {
        JsonObject user = UserScreens.session("13811110001");
        DefaultExtra toOwnerAuth = new DefaultExtra("");
        toOwnerAuth.setBool(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsOwnerAuthActivity1.class)
                .putExtra(BaseExtra.getExtraName(), toOwnerAuth);
        GoodsOwnerAuthActivity1 a = Robolectric.buildActivity(GoodsOwnerAuthActivity1.class, intent).setup().get();
        // The form container nsSet becomes visible only after the screen's load finishes, so
        // actions wait for it.
        assertTrue(TestBackend.waitFor(() -> a.nsSet.getVisibility() == View.VISIBLE));
        // Each AV call stands for tapping a photo slot and is followed by its onActivityResult
        // with request code 1. Every result shares that code, so each pair must stay together for
        // the image to land in the slot just chosen.
        a.AV1(a.av1);
        a.onActivityResult(1, Activity.RESULT_OK, image("head.png"));
        a.AV2(a.av2);
        a.onActivityResult(1, Activity.RESULT_OK, image("front.png"));
        a.AV3(a.av3);
        a.onActivityResult(1, Activity.RESULT_OK, image("back.png"));
        // Sex 男 (male) and expiry 2040-01-01 come from reading the card images.
        assertTrue(TestBackend.waitFor(() -> "男".equals(a.tvSex.getText())));
        assertEquals("2040-01-01", a.tv_id_to.getText());

        // This number is already bound: the AutoDialog says 已被绑定 (already bound) and user_status
        // stays 0.
        a.tvIdcard.setText("110105199001011234");
        a.tvBtnNext.performClick();
        assertTrue(TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AutoDialog));
        assertTrue(((AutoDialog) ShadowDialog.getLatestDialog()).getContentTv().getText().toString().contains("已被绑定"));
        assertEquals("0", str(user, "user_status"));

        a.tvIdcard.setText("110105199202020011");
        a.tvBtnNext.performClick();
        // With a free number the backend sets user_status 2 and stores idcard_no, a faceidToken
        // beginning with face, and a back-image key under an uploaded /files/ path.
        assertTrue(TestBackend.waitFor(() -> "2".equals(str(user, "user_status"))));
        JsonObject person = user.getAsJsonObject("_person");
        assertEquals("110105199202020011", str(person, "idcard_no"));
        assertTrue(str(person, "faceidToken").startsWith("face"));
        assertTrue(str(person, "image_idcard_oppsite_key").contains("/files/"));
        // The screen finishes and starts GoodsOwnerAuthActivity2 as the next step.
        assertTrue(TestBackend.waitFor(a::isFinishing));
        assertEquals(GoodsOwnerAuthActivity2.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anApprovedUserSeesTheStoredIdentity() {
        // The fixture owner is already approved, so nsShow, not the form, becomes visible with the
        // stored name and expiry.
        UserScreens.session(TestBackend.OWNER_MOBILE);
        GoodsOwnerAuthActivity1 a = Robolectric.buildActivity(GoodsOwnerAuthActivity1.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> a.nsShow.getVisibility() == View.VISIBLE));
        assertTrue(a.tvName.isShown());
        assertEquals("张货主", a.tvName.getText());
        assertEquals("2040-01-01", a.tv_id_to.getText());
    }
}
