package com.belnofen.common.common.login.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.belnofen.common.R;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.config.CPersisData;
import com.peltevex.goods.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void emptyPhoneIsRefused() {
        TestBackend.start();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.tv_btn_login).performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        assertFalse(CPersisData.getIsLogin());
    }

    @Test
    public void codeThenLoginStoresTheSessionAndRestarts() throws Exception {
        TestBackend.start();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone)).setText(TestBackend.OWNER_MOBILE);
        activity.findViewById(R.id.tv_btn_verify).performClick();
        // The test waits for the verify button to become disabled and takes that as the sign the
        // code request went out; waitFor idles the main looper between checks so the response can
        // land.
        assertTrue(TestBackend.waitFor(() -> !activity.findViewById(R.id.tv_btn_verify).isEnabled()));
        Thread.sleep(500);
        ((EditText) activity.findViewById(R.id.et_ver_code)).setText("123456");
        activity.findViewById(R.id.tv_btn_login).performClick();
        // The login answer arrives asynchronously, so waitFor keeps idling the looper until the
        // persisted login flag turns true, for about 10 s at most.
        assertTrue(TestBackend.waitFor(CPersisData::getIsLogin));
        assertEquals("u1001", CMemoryData.getUserInfo().getUser_id());
        assertEquals(TestBackend.OWNER_MOBILE, CMemoryData.getUserMobile());
        assertNotNull(CMemoryData.getToken());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.peltevex.goods.LauncherActivity", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
