package com.belnofen.common.model.http.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.belnofen.common.common.login.mobel.LoginModel;
import com.belnofen.common.common.login.mobel.response.LoginResponse;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.peltevex.goods.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseModelTest {

    @Test
    public void serverErrorReachesOnErrorOnTheMainThread() {
        TestBackend.start();
        String[] got = new String[3];
        new LoginModel(null).login(TestBackend.OWNER_MOBILE, "000000", new ObserverOnNextListener<LoginResponse>() {
            @Override
            public void onNext(LoginResponse response) {
                got[0] = "success";
            }

            @Override
            public void onError(String code, String msg) {
                got[0] = code;
                got[1] = msg;
                got[2] = String.valueOf(Looper.myLooper() == Looper.getMainLooper());
            }
        });
        assertTrue(TestBackend.waitFor(() -> got[0] != null));
        assertEquals("1002", got[0]);
        assertEquals("验证码错误", got[1]);
        assertEquals("true", got[2]);
    }
}
