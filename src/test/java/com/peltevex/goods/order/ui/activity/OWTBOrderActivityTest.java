/*
 * Walks one OWTB order through its list, its detail screen and a car assignment. Orders.server
 * logs in a fresh owner, Orders.owtb adds an order waiting for a car, and the familiar set is made
 * to hold v1 so the car list has an entry. Each screen a click opens is built from the
 * application's next started intent, so the screens are taken in the order they were launched. The
 * final checks read the order JSON that the server changes in place.
 */
package com.peltevex.goods.order.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import backend.BackendServer;

import com.belnofen.common.common.user.model.item.CarItem;
import com.belnofen.common.config.CMemoryData;
import com.google.gson.JsonObject;
import com.peltevex.goods.R;
import com.peltevex.goods.TestBackend;
import com.peltevex.goods.car.ui.FamiliarCarActivity;
import com.peltevex.goods.order.Orders;
import com.peltevex.goods.order.ui.fragment.OWTBOrderListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class OWTBOrderActivityTest {

    @Test
    public void listsOpensTheDetailAndAssignsACar() {
        BackendServer server = Orders.server();
        JsonObject o = Orders.owtb(server);
        // Replaces the logged-in user's familiar cars with v1 alone.
        server.getState().familiar.put(CMemoryData.getUserInfo().getUser_id(), new HashSet<>(Collections.singleton("v1")));
        OWTBOrderActivity a = Robolectric.buildActivity(OWTBOrderActivity.class).setup().get();
        OWTBOrderListFragment f = (OWTBOrderListFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_sign);
        // Only the new order belongs to this fresh owner, so exactly one row is expected.
        assertTrue(TestBackend.waitFor(() -> f.getData().size() == 1));

        Orders.row(f.getListView(), 0, R.id.ll_order).performClick();
        OWTBOrderDetailActivity d = Robolectric.buildActivity(OWTBOrderDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The detail list holds one more item than the order has child orders.
        assertTrue(TestBackend.waitFor(() -> d.getData().size() == 1 + o.getAsJsonArray("child_orders").size()));
        assertEquals(o.getAsJsonObject("sender").get("address").getAsString(),
                ((TextView) Orders.row(d.getListView(), 1, R.id.tv_start_city)).getText().toString());

        // The left button on the same list row opens the car list.
        Orders.row(f.getListView(), 0, R.id.tv_btn_left).performClick();
        FamiliarCarActivity c = Robolectric.buildActivity(FamiliarCarActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue(TestBackend.waitFor(() -> !c.getData().isEmpty() && c.getData().get(0) instanceof CarItem));
        Orders.row(c.getListView(), 0, R.id.tv_order).performClick();
        // Ordering the first car opens a money dialog, where 3000 is typed and confirmed.
        Dialog money = ShadowDialog.getLatestDialog();
        ((TextView) money.findViewById(R.id.et_money)).setText("3000");
        money.findViewById(R.id.tv_btn_confirm).performClick();
        // order_status becomes 2 once the car is assigned, and the freight cost is stored as
        // typed.
        assertTrue(TestBackend.waitFor(() -> "2".equals(o.get("order_status").getAsString())));
        assertEquals("3000", o.getAsJsonObject("freight").get("transport_cost").getAsString());
    }
}
