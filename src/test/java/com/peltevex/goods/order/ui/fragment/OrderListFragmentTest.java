package com.peltevex.goods.order.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import backend.BackendServer;

import com.belnofen.common.common.order.model.item.OrderItem;
import com.google.gson.JsonObject;
import com.peltevex.goods.TestBackend;
import com.peltevex.goods.main.ui.activity.SignOrderActivity;
import com.peltevex.goods.order.Orders;
import com.peltevex.goods.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderListFragmentTest {

    private static OrderListFragment list(String state) {
        SignOrderActivity a = Robolectric.buildActivity(SignOrderActivity.class).setup().get();
        return (OrderListFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_sign);
    }

    @Test
    public void listsSignedOrdersAndSearchesByBillNo() {
        BackendServer server = Orders.server();
        Orders.order(server, "7");
        JsonObject second = Orders.order(server, "7");
        Orders.order(server, "6");
        OrderListFragment f = list("5");
        assertTrue(TestBackend.waitFor(() -> f.getData().size() == 2));
        f.searchOrderByBillNo(second.get("goods_no").getAsString());
        assertTrue(TestBackend.waitFor(() -> f.getData().size() == 1));
        assertEquals(second.get("order_id").getAsString(), ((OrderItem) f.getData().get(0)).getOrder_id());
    }
}
