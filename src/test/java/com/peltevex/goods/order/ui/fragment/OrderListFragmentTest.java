/*
 * Exercises the order list fragment inside SignOrderActivity against the test backend: filtering
 * by state, searching by bill number, the row date format, and the actions behind each row's right
 * button and the cancel dialog. Every test seeds orders through Orders, builds the list for a
 * state with list, and waits until getData reaches the expected count. It then acts and polls the
 * seeded JsonObjects, which the backend updates. Rows come newest first, so row positions reverse
 * the seeding order.
 */
package com.peltevex.goods.order.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import backend.BackendServer;

import com.belnofen.common.common.order.model.item.OrderItem;
import com.google.gson.JsonObject;
import com.peltevex.goods.TestBackend;
import com.peltevex.goods.car.ui.FindCarActivity;
import com.peltevex.goods.goods.ui.activity.ReleaseGoodsActivity;
import com.peltevex.goods.main.ui.activity.SignOrderActivity;
import com.peltevex.goods.order.Orders;
import com.peltevex.goods.R;
import com.peltevex.wallet.core.ipc.WalletManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderListFragmentTest {

    /** The list of a state, hosted as SignOrderActivity hosts state "5". */
    static OrderListFragment list(String state) {
        // SignOrderActivity already places the state "5" list in fl_sign. Any other state replaces
        // it with commitNow, which makes the new fragment findable at once. The return value is
        // whatever fragment then sits in fl_sign.
        SignOrderActivity a = Robolectric.buildActivity(SignOrderActivity.class).setup().get();
        if (!state.equals("5")) {
            a.getSupportFragmentManager().beginTransaction().replace(R.id.fl_sign, OrderListFragment.getInstance(state)).commitNow();
        }
        return (OrderListFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_sign);
    }

    /** The right button of row pos (newest order first). */
    private static View rightButton(OrderListFragment f, int pos) {
        return Orders.row(f.getListView(), pos, R.id.tv_btn_2);
    }

    private static boolean is(JsonObject o, String key, String value) {
        // Unlike the detail test's helper, this one has no has check, so the key must already
        // exist or the caller must guard it, as the cancel test does.
        return value.equals(o.get(key).getAsString());
    }

    @Test
    public void listsSignedOrdersAndSearchesByBillNo() {
        BackendServer server = Orders.server();
        // Seeds two status-7 orders and one status-6 order; the list for state 5 must settle at
        // two entries.
        Orders.order(server, "7");
        JsonObject second = Orders.order(server, "7");
        Orders.order(server, "6");
        OrderListFragment f = list("5");
        assertTrue(TestBackend.waitFor(() -> f.getData().size() == 2));
        // Searching by the second order's goods_no narrows the data to that single order.
        f.searchOrderByBillNo(second.get("goods_no").getAsString());
        assertTrue(TestBackend.waitFor(() -> f.getData().size() == 1));
        assertEquals(second.get("order_id").getAsString(), ((OrderItem) f.getData().get(0)).getOrder_id());
        // pick_time is epoch milliseconds. The row shows it as yyyy-MM-dd HH:mm, and the expected
        // text is formatted the same way in the default zone.
        String pick = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(second.get("pick_time").getAsLong()));
        assertEquals(pick, ((TextView) Orders.row(f.getListView(), 0, R.id.tv_time)).getText().toString());
    }

    @Test
    public void rowButtonsSendPickupCodePayAndConfirmSign() {
        BackendServer server = Orders.server();
        // State "0" lists the three seeded orders. Newest first puts status 6 at row 0, status 5
        // at row 1 and status 4 at row 2.
        Orders.order(server, "4");
        JsonObject code = Orders.order(server, "5");
        JsonObject sign = Orders.order(server, "6");
        OrderListFragment f = list("0");
        assertTrue(TestBackend.waitFor(() -> f.getData().size() == 3));

        // Row 1, the status-5 order: the right button and a dialog confirm send the pickup code.
        rightButton(f, 1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fw_tv_right).performClick();
        assertTrue(TestBackend.waitFor(() -> is(code, "pickup_code_sent", "1")));

        // setPaid(true) lets the status-4 payment go through and raise the toast 支付运费成功 (freight
        // paid). It is set through a static call, so it is set back to false right after.
        WalletManager.setPaid(true);
        rightButton(f, 2).performClick();
        assertTrue(TestBackend.waitFor(() -> "支付运费成功".equals(ShadowToast.getTextOfLatestToast())));
        WalletManager.setPaid(false);

        // Row 0, the status-6 order: confirming the sign moves it to status 7.
        rightButton(f, 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fw_tv_right).performClick();
        assertTrue(TestBackend.waitFor(() -> is(sign, "order_status", "7")));
    }

    @Test
    public void copyOfAQuotingOrderOpensOneReleaseForm() {
        BackendServer server = Orders.server();
        // A status-3 order with goods_status 1, listed under state "1". Its fee column reads 到付
        // (paid on arrival).
        Orders.order(server, "3").addProperty("goods_status", "1");
        OrderListFragment f = list("1");
        assertTrue(TestBackend.waitFor(() -> f.getData().size() == 1));
        assertEquals("到付", ((TextView) Orders.row(f.getListView(), 0, R.id.tv_goods_fee)).getText().toString());
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Clearing first means only starts from the click are seen. The second
        // getNextStartedActivity being null shows that one click opens exactly one
        // ReleaseGoodsActivity.
        app.clearNextStartedActivities();
        rightButton(f, 0).performClick();
        assertEquals(ReleaseGoodsActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void findCarAgainOnAQuotingOrderOnlyFindsACar() {
        BackendServer server = Orders.server();
        // A directional status-3 order: the right button reads 重新找车 (find a car again) and starts
        // FindCarActivity once, with nothing else started.
        Orders.order(server, "3").addProperty("is_directional", "1");
        OrderListFragment f = list("1");
        assertTrue(TestBackend.waitFor(() -> f.getData().size() == 1));
        assertEquals("重新找车", ((TextView) rightButton(f, 0)).getText().toString());
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        app.clearNextStartedActivities();
        rightButton(f, 0).performClick();
        assertEquals(FindCarActivity.class.getName(), app.getNextStartedActivity().getComponent().getClassName());
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void cancelSendsTheReasonTheDialogAsksFor() {
        BackendServer server = Orders.server();
        JsonObject o = Orders.order(server, "2");
        OrderListFragment f = list("0");
        assertTrue(TestBackend.waitFor(() -> f.getData().size() == 1));
        // Calls cancelOrder directly on the first item rather than through a row button.
        f.cancelOrder((OrderItem) f.getData().get(0));
        Dialog d = ShadowDialog.getLatestDialog();
        // Confirming an empty reason toasts 请填写取消原因 (fill in a cancel reason) and leaves the
        // dialog showing.
        d.findViewById(R.id.tvConfirm).performClick();
        assertEquals("请填写取消原因", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        ((EditText) d.findViewById(R.id.etReason)).setText("货物取消");
        d.findViewById(R.id.tvConfirm).performClick();
        // The has check guards the poll until the backend writes the reason.
        assertTrue(TestBackend.waitFor(() -> o.has("cancel_reason") && is(o, "cancel_reason", "货物取消")));
    }
}
