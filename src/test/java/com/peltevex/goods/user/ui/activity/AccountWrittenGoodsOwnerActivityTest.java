/*
 * Walks the account cancellation screen: request a verification code, enter it, cancel the
 * account. The test then checks that the login flag is cleared, the login screen opens as a fresh
 * task and the backend marks the user cancelled. A second screen instance then shows the old
 * session is dead, because its code request gets the not-logged-in toast.
 */
package com.peltevex.goods.user.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import backend.BackendServer;

import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.config.CPersisData;
import com.peltevex.goods.R;
import com.peltevex.goods.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountWrittenGoodsOwnerActivityTest {

    @Test
    public void cancelsTheAccountAndReturnsToLogin() throws Exception {
        // The backend is started and a user logged in before the activity is built.
        BackendServer server = TestBackend.start();
        TestBackend.login("13600000002");
        AccountWrittenGoodsOwnerActivity activity = Robolectric.buildActivity(AccountWrittenGoodsOwnerActivity.class).setup().get();
        activity.findViewById(R.id.tv_btn_verify).performClick();
        // The verify button disables itself once a code request is under way. Waiting for that
        // ensures the request went out before the code is typed.
        assertTrue(TestBackend.waitFor(() -> !activity.findViewById(R.id.tv_btn_verify).isEnabled()));
        Thread.sleep(500);
        ((EditText) activity.findViewById(R.id.et_smd)).setText("123456");
        activity.findViewById(R.id.tv_btn_account_written).performClick();
        assertTrue(TestBackend.waitFor(() -> !CPersisData.getIsLogin()));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.belnofen.common.common.login.activity.LoginActivity", next.getComponent().getClassName());
        // Both flags together make the login screen replace the whole back stack.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK, next.getFlags());
        // The user id still comes from CMemoryData after logout, and it finds the stored user, now
        // flagged cancelled.
        assertTrue(server.getState().users.get(CMemoryData.getUserInfo().getUser_id()).get("cancelled").getAsBoolean());

        // the old token no longer holds a session: the next call gets the not-logged-in answer
        Thread.sleep(500);
        // A new instance reuses the old token, and its code request comes back with 请先登录 (please
        // log in first).
        Robolectric.buildActivity(AccountWrittenGoodsOwnerActivity.class).setup().get().findViewById(R.id.tv_btn_verify).performClick();
        assertTrue(TestBackend.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())));
    }
}
