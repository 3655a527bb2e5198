/*
 * Exercises the owner's blacklist screens against the backend's blacklist set. One test looks a
 * phone number up and adds that user. The other lists the seeded entry and removes it. Both tests
 * check the live set and leave it as it was seeded.
 */
package com.peltevex.goods.car.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import backend.BackendServer;
import backend.State;

import com.belnofen.common.common.user.model.response.UserNameResponse;
import com.belnofen.common.view.dialog.AutoDialog;
import com.peltevex.goods.R;
import com.peltevex.goods.TestBackend;
import com.peltevex.goods.car.model.item.BlackListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GoodsBlackListActivityTest {

    @Test
    public void looksUpByPhoneAndAdds() {
        BackendServer server = FindCarActivityTest.session();
        Set<String> black = server.getState().blacklist.get(State.OWNER);
        AddBlackListActivity activity = Robolectric.buildActivity(AddBlackListActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.et_phone);
        // An unregistered number produces only a toast and no result rows.
        phone.setText("13912345678");
        activity.findViewById(R.id.tv_search).performClick();
        assertTrue(TestBackend.waitFor(() -> "该手机号未在平台注册".equals(ShadowToast.getTextOfLatestToast())));

        // This number belongs to user u2004, so the lookup returns exactly one row.
        phone.setText("13900000004");
        activity.findViewById(R.id.tv_search).performClick();
        assertTrue(TestBackend.waitFor(() -> activity.getData().size() == 1));
        assertEquals("u2004", ((UserNameResponse) activity.getData().get(0)).getUser_id());
        FindCarActivityTest.row(activity, 0, R.id.tv_to_detail).performClick();
        ((AutoDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.fw_tv_right).performClick();
        assertTrue(TestBackend.waitFor(activity::isFinishing));
        // remove both proves that the add reached the backend and restores the set.
        assertTrue(black.remove("u2004"));
    }

    @Test
    public void listsAndRemoves() {
        BackendServer server = FindCarActivityTest.session();
        Set<String> black = server.getState().blacklist.get(State.OWNER);
        GoodsBlackListActivity activity = Robolectric.buildActivity(GoodsBlackListActivity.class).setup().get();
        // The seed holds one blacklisted user, u2003.
        assertTrue(TestBackend.waitFor(() -> activity.getData().size() == 1));
        BlackListBean bean = (BlackListBean) activity.getData().get(0);
        assertEquals("孙师傅", bean.getUserName());
        FindCarActivityTest.row(activity, 0, R.id.tv_to_detail).performClick();
        // The removal shows when the first list item is no longer a BlackListBean.
        assertTrue(TestBackend.waitFor(() -> !(activity.getData().get(0) instanceof BlackListBean)));
        assertFalse(black.contains("u2003"));
        black.add("u2003");
    }
}
