/*
 * Drives the order detail screen under Robolectric against a local test backend, one test per
 * action path: changing the freight payment, sending pickup and sign codes, paying, cancelling,
 * showing quotes and refusing cancellation of held freight. Each test seeds an order JSON through
 * Orders, opens the screen with detail, clicks views and dialog buttons, then polls with
 * TestBackend.waitFor until the seeded object shows the change. Assertions read that seeded
 * object, which the backend updates in place, rather than fetching it again. The order is
 * therefore always seed, open, act, wait.
 */
package com.peltevex.goods.order.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.belnofen.common.common.order.model.extra.OrderDetailExtra;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.view.dialog.AutoDialog;
import com.google.gson.JsonObject;
import com.peltevex.goods.R;
import com.peltevex.goods.TestBackend;
import com.peltevex.goods.goods.ui.activity.CancelOrderActivity;
import com.peltevex.goods.goods.ui.activity.ShowQuoteActivity;
import com.peltevex.goods.order.Orders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    /**
     * Builds the extra from the order's order_id with an empty second argument and runs the
     * activity through setup. It then blocks until the detail load has put exactly one entry in
     * getData. A failed wait fails the test here, so callers can read list rows straight away.
     */
    private static OrderDetailActivity detail(JsonObject order) {
        Intent i = new Intent().putExtra(BaseExtra.getExtraName(), new OrderDetailExtra(order.get("order_id").getAsString(), ""));
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class, i).setup().get();
        assertTrue(TestBackend.waitFor(() -> a.getData().size() == 1));
        return a;
    }

    /**
     * Presses fw_tv_right on the most recently shown dialog, the button these tests use to go
     * ahead with each prompt.
     */
    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.fw_tv_right).performClick();
    }

    /**
     * True only when the key exists and its string form equals value. The has check lets a poll
     * run before the backend has added the key; without it, get returns null and getAsString
     * throws.
     */
    private static boolean is(JsonObject o, String key, String value) {
        return o.has(key) && value.equals(o.get(key).getAsString());
    }

    @Test
    public void changePaymentPassesTheContractThenUpdatesThePay() {
        BackendServer server = Orders.server();
        JsonObject o = Orders.order(server, "2");
        // Marks the status-2 order directional before opening it; the left button then opens the
        // pay dialog that the next lines fill.
        o.addProperty("is_directional", "1");
        OrderDetailActivity a = detail(o);
        a.findViewById(R.id.tv_left).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Clears three pay fields and writes 4000 only into et_pay_3, so the change carries one
        // non-empty amount.
        for (int id : new int[]{R.id.et_pay_1, R.id.et_pay_2, R.id.et_pay_4, R.id.et_pay_3}) {
            ((TextView) d.findViewById(id)).setText(id == R.id.et_pay_3 ? "4000" : "");
        }
        // Confirming does not update the freight at once: it first starts the deal protocol screen
        // for a result.
        d.findViewById(R.id.tv_btn_confirm).performClick();
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals("com.belnofen.common.common.goods.ui.activity.DealProtocolActivity", next.intent.getComponent().getClassName());
        // Feeding back result code 56 with no data lets the update go on. The amount then shows up
        // under freight.transport_cost as 4000.0, not 4000.
        shadowOf(a).receiveResult(next.intent, 56, null);
        assertTrue(TestBackend.waitFor(() -> is(o.getAsJsonObject("freight"), "transport_cost", "4000.0")));
    }

    /**
     * Text of the distance view in the first list row.
     */
    private static String distance(OrderDetailActivity a) {
        return ((TextView) Orders.row(a.getListView(), 0, R.id.tv_distance)).getText().toString();
    }

    @Test
    public void sendsThePickupCodeAndPaysOffline() {
        BackendServer server = Orders.server();
        JsonObject code = Orders.order(server, "5");
        OrderDetailActivity a = detail(code);
        // The seeded status-5 order is 1890 km from its destination.
        assertEquals("距离目的地1890公里", distance(a));
        // Status 5 lights two of the first three steps, all on the screen; the signed step waits.
        assertTrue(a.findViewById(R.id.v_o_3).getRight() <= a.findViewById(R.id.hs_order).getWidth());
        assertEquals(android.view.View.GONE, a.findViewById(R.id.tv_4).getVisibility());
        // At status 5 the right button sends the pickup code once the prompt is accepted, and
        // pickup_code_sent on the order turns to 1.
        a.findViewById(R.id.tv_right).performClick();
        confirm();
        assertTrue(TestBackend.waitFor(() -> is(code, "pickup_code_sent", "1")));

        // A second, status-4 order whose receiver destination is overwritten with 31.22, 121.54
        // before opening, so the shown distance becomes 1210 km.
        JsonObject pay = Orders.order(server, "4");
        pay.getAsJsonObject("receiver").addProperty("destination_lat", "31.22");
        pay.getAsJsonObject("receiver").addProperty("destination_lng", "121.54");
        a = detail(pay);
        assertEquals("距离目的地1210公里", distance(a));
        a.findViewById(R.id.tv_right).performClick();
        // The payment choices sit in a RecyclerView inside the dialog. Robolectric does not lay it
        // out by itself, so it is measured and laid out at 1000x1000 before
        // findViewHolderForAdapterPosition can return a holder.
        RecyclerView items = ShadowDialog.getLatestDialog().findViewById(R.id.fw_rv_list);
        items.measure(0, 0);
        items.layout(0, 0, 1000, 1000);
        // Picks the option at position 1, then accepts; paying moves the order to status 5.
        items.findViewHolderForAdapterPosition(1).itemView.performClick();
        confirm();
        assertTrue(TestBackend.waitFor(() -> is(pay, "order_status", "5")));
    }

    @Test
    public void sendsTheSignCodeAndConfirmsTheSign() {
        BackendServer server = Orders.server();
        JsonObject o = Orders.order(server, "6");
        OrderDetailActivity a = detail(o);
        // Status 6: sending the sign code sets unload_code_sent to 1, and confirming the sign
        // moves order_status to 7. Each step needs its own dialog confirm.
        a.findViewById(R.id.tv_send_sign_code).performClick();
        confirm();
        assertTrue(TestBackend.waitFor(() -> is(o, "unload_code_sent", "1")));
        a.findViewById(R.id.tv_confirm_sign).performClick();
        confirm();
        assertTrue(TestBackend.waitFor(() -> is(o, "order_status", "7")));
    }

    @Test
    public void cancelsWithAReasonAndRefusesNone() {
        BackendServer server = Orders.server();
        JsonObject o = Orders.order(server, "4");
        OrderDetailActivity a = detail(o);
        // At status 4 the left button opens the cancel screen for a result with request code 111
        // rather than showing a dialog.
        a.findViewById(R.id.tv_left).performClick();
        ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(111, next.requestCode);
        // The cancel screen is built from the very intent the detail screen started, so it gets
        // the same extra.
        CancelOrderActivity c = Robolectric.buildActivity(CancelOrderActivity.class, next.intent).setup().get();
        // Submitting with no box ticked only toasts 请选择取消原因 (choose a cancel reason) and sends
        // nothing.
        c.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择取消原因", ShadowToast.getTextOfLatestToast());
        ((CheckBox) c.findViewById(R.id.cb_1)).setChecked(true);
        c.findViewById(R.id.tv_submit).performClick();
        // The expected reason is read from the label tv_text_1 beside cb_1, so the test follows
        // the layout text rather than a fixed string.
        String reason = ((TextView) c.findViewById(R.id.tv_text_1)).getText().toString();
        // The cancel screen sets result 555 once the backend accepts. By then the order carries
        // the reason and closeStatusInfo.status is 1.
        assertTrue(TestBackend.waitFor(() -> shadowOf(c).getResultCode() == 555));
        assertEquals(reason, o.get("cancel_reason").getAsString());
        assertEquals(1, o.getAsJsonObject("closeStatusInfo").get("status").getAsInt());
    }

    @Test
    public void aRequotedOrderShowsItsQuotesInsteadOfPaying() {
        BackendServer server = Orders.server();
        JsonObject o = Orders.order(server, "4");
        // goods_status 1, not directional and transport_status 0 together make the right button
        // read 查看报价 (view quotes) instead of a pay action.
        o.addProperty("goods_status", "1");
        o.addProperty("is_directional", "0");
        o.getAsJsonObject("freight").addProperty("transport_status", "0");
        OrderDetailActivity a = detail(o);
        assertEquals("查看报价", ((TextView) a.findViewById(R.id.tv_right)).getText().toString());
        a.findViewById(R.id.tv_right).performClick();
        // The quote screen is started without a result, so it is read from the application's
        // started list; its extra has isHost false.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShowQuoteActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(((OrderDetailExtra) next.getSerializableExtra(BaseExtra.getExtraName())).isHost());
    }

    @Test
    public void hostedFreightCannotBeCancelledHere() {
        BackendServer server = Orders.server();
        JsonObject o = Orders.order(server, "5");
        // On a status-5 order with transport_status 2, the left button shows an AutoDialog saying
        // the freight is already held (运费已经托管). No cancel screen is started for a result.
        o.getAsJsonObject("freight").addProperty("transport_status", "2");
        OrderDetailActivity a = detail(o);
        a.findViewById(R.id.tv_left).performClick();
        assertTrue(((AutoDialog) ShadowDialog.getLatestDialog()).getContentTv().getText().toString().contains("运费已经托管"));
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }
}
