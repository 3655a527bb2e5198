/*
 * Checks where the launcher routes once the protocol has been accepted. With no stored session it
 * must open login. After TestBackend.login it must open the main screen.
 */
package com.peltevex.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.belnofen.common.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    private static String next() {
        Activity a = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void storedSessionSkipsLogin() {
        // Setting show_protocol to false skips the consent screen, so routing depends only on the
        // session.
        SPUtils.putBoolean("show_protocol", false);
        assertEquals("com.belnofen.common.common.login.activity.LoginActivity", next());
        TestBackend.login();
        assertEquals("com.peltevex.goods.main.ui.activity.MainActivity", next());
    }
}
