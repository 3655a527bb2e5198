package com.belnofen.common.common.user.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import backend.BackendServer;

import com.belnofen.common.R;
import com.belnofen.common.config.CMemoryData;
import com.peltevex.goods.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModifyPhoneActivityTest {

    @Test
    public void changesTheMobile() throws Exception {
        BackendServer server = TestBackend.start();
        // A mobile other than the seeded owner's creates a new user, so changing it leaves the
        // owner that other tests use untouched.
        TestBackend.login("13600000001");
        ModifyPhoneActivity activity = Robolectric.buildActivity(ModifyPhoneActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone_new)).setText("13900000009");
        activity.findViewById(R.id.tv_btn_verify).performClick();
        assertTrue(TestBackend.waitFor(() -> !activity.findViewById(R.id.tv_btn_verify).isEnabled()));
        Thread.sleep(500);
        ((EditText) activity.findViewById(R.id.et_ver_code)).setText("123456");
        activity.findViewById(R.id.tv_btn_login).performClick();
        assertTrue(TestBackend.waitFor(activity::isFinishing));
        assertEquals("13900000009", CMemoryData.getUserMobile());
        assertEquals("13900000009", server.getState().users.get(CMemoryData.getUserInfo().getUser_id()).get("mobile").getAsString());
    }
}
