/*
 * Checks that the quote list screen, opened for goods created by
 * GoodsDetailActivityTest.release(), shows the quote price of 3000 yuan in the first row's
 * tv_price view.
 */
package com.peltevex.goods.goods.ui.activity;

import static org.junit.Assert.assertEquals;

import com.belnofen.common.common.order.model.extra.OrderDetailExtra;
import com.peltevex.goods.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OrderQuoteActivityTest {

    @Test
    public void listsTheQuoteRecordsOfAnOrder() {
        String id = GoodsDetailActivityTest.release();
        OrderQuoteActivity a = GoodsDetailActivityTest.open(OrderQuoteActivity.class, new OrderDetailExtra("", "1", id), 2);
        // The expected text includes the label as well as the amount, so any change to the price
        // format in the row layout breaks this assertion.
        assertEquals("报价：3000元", GoodsDetailActivityTest.text(a, R.id.tv_price));
    }
}
