/*
 * Tests the goods detail screen on goods released through GoodsModel, as the release form submits
 * them. It checks the header texts, the refresh and undo menu actions, the refusal to undo a taken
 * goods, and the viewed and called driver sheets. release() posts a minimal goods and returns the
 * last key in the backend goods map. open() starts a list activity and waits until both its data
 * and its laid-out rows reach the expected count. Tests then edit the goods JSON in the backend to
 * set up each case.
 */
package com.peltevex.goods.goods.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.belnofen.common.common.goods.model.item.CallItem;
import com.belnofen.common.common.goods.model.param.ReleaseGoodsParam;
import com.belnofen.common.common.order.model.bean.ReceiverUserInfo;
import com.belnofen.common.common.order.model.bean.SenderUserInfo;
import com.belnofen.common.common.order.model.extra.OrderDetailExtra;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.view.pagestate.listpage.BaseListActivity;
import com.google.gson.JsonObject;
import com.peltevex.goods.R;
import com.peltevex.goods.TestBackend;
import com.peltevex.goods.goods.model.GoodsModel;
import com.peltevex.goods.goods.ui.fragment.DriverListFragment;
import com.peltevex.goods.goods.ui.fragment.SheetFragmentDriverDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    /** Releases a goods through the app's model, as the release form submits it; returns its id. */
    static String release() {
        TestBackend.login();
        ReleaseGoodsParam p = new ReleaseGoodsParam();
        p.setGoods_name("玻璃");
        p.setTransport_cost("3000");
        SenderUserInfo s = new SenderUserInfo();
        s.setDepart1("北京市");
        p.setSender(s);
        p.setReceiver(new ReceiverUserInfo());
        // The one-element array lets the callback lambda record completion, because a lambda
        // cannot assign a local variable.
        boolean[] done = {false};
        new GoodsModel(null).releaseGoods(p, r -> done[0] = true);
        assertTrue(TestBackend.waitFor(() -> done[0]));
        // Takes the last key in the map's iteration order as the goods just released.
        List<String> ids = new ArrayList<>(TestBackend.start().getState().goods.keySet());
        return ids.get(ids.size() - 1);
    }

    static <A extends BaseListActivity<?>> A open(Class<A> type, OrderDetailExtra extra, int rows) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(BaseExtra.getExtraName(), extra);
        A a = Robolectric.buildActivity(type, intent).setup().get();
        // Waiting on the child count as well makes sure the rows are laid out before any row is
        // clicked.
        assertTrue(TestBackend.waitFor(() -> a.getData().size() == rows && a.getListView().getChildCount() == rows));
        return a;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(R.id.fw_tv_right).performClick();
    }

    private static void undo(GoodsDetailActivity a) {
        a.findViewById(R.id.iv_menu).performClick();
        // The undo entry lives in the menu popup, and the confirm dialog it opens is accepted in
        // the next step.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_undo).performClick();
        confirmDialog();
    }

    @Test
    public void showsAReleasedGoods() {
        GoodsDetailActivity a = open(GoodsDetailActivity.class, new OrderDetailExtra(release(), "1"), 2);
        // The released goods is shown with two offers, the same two rows that open() waited for.
        assertEquals("查看报价(2)", text(a, R.id.tv_right));
        assertEquals("修改货源", text(a, R.id.tv_left));
        assertEquals("货物名称：玻璃", text(a, R.id.tv_goods_name));
        assertEquals("北京市", text(a, R.id.tv_start));
        // The release set no pick or arrival time, so only the labels remain.
        assertEquals("最晚提货时间：", text(a, R.id.tv_pick_time));
        assertEquals("最晚到货时间：", text(a, R.id.tv_arrive_time));
    }

    @Test
    public void refreshAndUndoReachTheBackend() {
        String id = release();
        JsonObject g = TestBackend.start().getState().goods.get(id);
        // A known update_time lets the refresh show through as a change in that field.
        g.addProperty("update_time", "1");
        GoodsDetailActivity a = open(GoodsDetailActivity.class, new OrderDetailExtra(id, "1"), 2);
        a.findViewById(R.id.iv_refresh).performClick();
        assertTrue(TestBackend.waitFor(() -> !"1".equals(g.get("update_time").getAsString())));
        undo(a);
        // Undo marks the goods revoked and closes the screen.
        assertTrue(TestBackend.waitFor(() -> g.get("revoked").getAsBoolean() && a.isFinishing()));
    }

    @Test
    public void undoOfATakenGoodsIsRefused() {
        String id = release();
        JsonObject g = TestBackend.start().getState().goods.get(id);
        // With order_status "4", undo is refused with the toast below.
        g.addProperty("order_status", "4");
        GoodsDetailActivity a = open(GoodsDetailActivity.class, new OrderDetailExtra(id, "1"), 2);
        undo(a);
        assertTrue(TestBackend.waitFor(() -> "车主已接单，无法撤销货源 ".equals(ShadowToast.getTextOfLatestToast())));
        // After a refused undo the goods stays unrevoked and the screen stays open.
        assertFalse(g.get("revoked").getAsBoolean());
        assertFalse(a.isFinishing());
    }

    @Test
    public void viewedAndCalledSheetsListTheirDrivers() {
        GoodsDetailActivity a = open(GoodsDetailActivity.class, new OrderDetailExtra(release(), "1"), 2);
        // These are parallel arrays: the button to tap, the fragment tag of the sheet it opens,
        // and the number of drivers expected.
        int[] ids = {R.id.tv_show_num, R.id.tv_call_num};
        String[] tags = {"show", "call"};
        int[] sizes = {2, 1};
        for (int i = 0; i < 2; i++) {
            a.findViewById(ids[i]).performClick();
            String tag = tags[i];
            int size = sizes[i];
            // list returns null until the sheet is added and its view exists, so the wait covers
            // the sheet appearing as well.
            assertTrue(TestBackend.waitFor(() -> list(a, tag) != null && list(a, tag).getData().size() == size));
            CallItem first = (CallItem) list(a, tag).getData().get(0);
            assertFalse(first.getCarowner_name().isEmpty());
            View title = ((SheetFragmentDriverDialog) a.getSupportFragmentManager().findFragmentByTag(tag)).getView().findViewById(R.id.tv_title);
            // The title joins the count with the viewed text for the first button and the called
            // text for the second.
            assertEquals(sizes[i] + (i == 0 ? "人已查看" : "人已拨打电话"), ((TextView) title).getText().toString());
        }
    }

    private static DriverListFragment list(GoodsDetailActivity a, String tag) {
        SheetFragmentDriverDialog sheet = (SheetFragmentDriverDialog) a.getSupportFragmentManager().findFragmentByTag(tag);
        // The driver list is the child fragment in fl_layout. It is looked up only once the sheet
        // has a view, because before that the child manager has no content.
        return sheet == null || sheet.getView() == null ? null : (DriverListFragment) sheet.getChildFragmentManager().findFragmentById(R.id.fl_layout);
    }
}
