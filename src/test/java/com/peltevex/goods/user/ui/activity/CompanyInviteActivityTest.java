/*
 * Runs the company invite screen twice on one seeded session: first with a pending invite to
 * accept, then, as a member, to quit the company. The user JsonObject is the backend's record. The
 * test edits it to set up the invite and reads it to see each step's effect.
 */
package com.peltevex.goods.user.ui.activity;

import static com.peltevex.goods.user.ui.activity.UserScreens.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.peltevex.goods.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CompanyInviteActivityTest {

    @Test
    public void acceptTheInviteThenQuitTheCompany() {
        JsonObject user = UserScreens.session("13811110004");
        // invite_company_id c1 with isconfirmValue 1 is the pending invite the first screen shows,
        // with a reject button.
        user.addProperty("invite_company_id", "c1");
        user.addProperty("isconfirmValue", "1");
        CompanyInviteActivity a = Robolectric.buildActivity(CompanyInviteActivity.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> a.tvCompany.getText().length() > 0));
        assertEquals(View.VISIBLE, a.tvBtnReject.getVisibility());
        // Accepting sets company_id to c1 and isconfirmValue to 2, and the screen finishes.
        a.tvBtnConfirm.performClick();
        assertTrue(TestBackend.waitFor(() -> "c1".equals(str(user, "company_id"))));
        assertEquals("2", str(user, "isconfirmValue"));
        assertTrue(TestBackend.waitFor(a::isFinishing));

        // A fresh screen offers 退出此公司 (quit this company) on the confirm button, with no reject
        // button.
        CompanyInviteActivity b = Robolectric.buildActivity(CompanyInviteActivity.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> "退出此公司".equals(b.tvBtnConfirm.getText().toString())));
        assertEquals(View.GONE, b.tvBtnReject.getVisibility());
        // Quitting empties company_id and sets isconfirmValue to 0.
        b.tvBtnConfirm.performClick();
        assertTrue(TestBackend.waitFor(() -> str(user, "company_id").isEmpty()));
        assertEquals("0", str(user, "isconfirmValue"));
        assertTrue(TestBackend.waitFor(b::isFinishing));
    }
}
