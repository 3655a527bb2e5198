/*
 * Tests the quote list of released goods. Accepting the first quote creates an order, and in
 * hosted mode the freight is split before the deal can be cancelled. open builds an extra carrying
 * the goods id and the host flag. tapFirst presses the first row's tv_confirm, then a button in
 * the dialog that appears.
 */
package com.peltevex.goods.goods.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belnofen.common.common.order.model.extra.OrderDetailExtra;
import com.google.gson.JsonObject;
import com.peltevex.goods.R;
import com.peltevex.goods.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ShowQuoteActivityTest {

    private static ShowQuoteActivity open(String goodsId, boolean host) {
        OrderDetailExtra extra = new OrderDetailExtra("", "1");
        extra.setGoodsId(goodsId);
        extra.setHost(host);
        return GoodsDetailActivityTest.open(ShowQuoteActivity.class, extra, 2);
    }

    /**
     * Only the first list row is used, and the button is looked up in the most recently shown
     * dialog.
     */
    private static void tapFirst(ShowQuoteActivity a, int buttonId) {
        a.getListView().getChildAt(0).findViewById(R.id.tv_confirm).performClick();
        ShadowDialog.getLatestDialog().findViewById(buttonId).performClick();
    }

    @Test
    public void acceptingAQuoteMakesAnOrder() {
        String id = GoodsDetailActivityTest.release();
        // g is read from the state of the server TestBackend.start() returns, so the waits below
        // see its in-place changes.
        JsonObject g = TestBackend.start().getState().goods.get(id);
        tapFirst(open(id, false), R.id.fw_tv_right);
        assertTrue(TestBackend.waitFor(() -> !g.get("order_id").getAsString().isEmpty()));
        assertEquals("2", g.get("order_status").getAsString());
        assertEquals("3000", g.get("transport_cost").getAsString());
    }

    @Test
    public void hostedFreightIsSplitThenTheDealCanBeCancelled() {
        String id = GoodsDetailActivityTest.release();
        JsonObject g = TestBackend.start().getState().goods.get(id);
        ShowQuoteActivity a = open(id, true);
        tapFirst(a, R.id.tv_btn_confirm);
        assertTrue(TestBackend.waitFor(() -> !g.get("order_id").getAsString().isEmpty()));
        // The released quote of 3000 gives a pickup cost of 1500.0, half of it.
        assertEquals("1500.0", g.getAsJsonObject("freight").get("pickup_cost").getAsString());
        // After the split, the list shows two rows and the first row's button reads 取消交易. Tapping
        // it and confirming clears order_id again.
        assertTrue(TestBackend.waitFor(() -> a.getListView().getChildCount() == 2
                && "取消交易".equals(GoodsDetailActivityTest.text(a, R.id.tv_confirm))));
        tapFirst(a, R.id.fw_tv_right);
        assertTrue(TestBackend.waitFor(() -> g.get("order_id").getAsString().isEmpty()));
    }
}
