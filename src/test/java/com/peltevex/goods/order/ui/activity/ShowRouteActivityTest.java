/*
 * Checks that the route screen loads, in its WebView, the page the test backend serves for an
 * order id passed in a DefaultExtra.
 */
package com.peltevex.goods.order.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.extra.DefaultExtra;
import com.peltevex.goods.R;
import com.peltevex.goods.TestBackend;
import com.peltevex.goods.order.Orders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShowRouteActivityTest {

    @Test
    public void loadsTheRoutePageTheBackendNames() {
        // Called for its side effect of starting the backend; the returned server is not needed.
        Orders.server();
        Intent i = new Intent().putExtra(BaseExtra.getExtraName(), new DefaultExtra("DD2024"));
        ShowRouteActivity a = Robolectric.buildActivity(ShowRouteActivity.class, i).setup().get();
        WebView web = a.findViewById(R.id.web_route);
        // The URL arrives after a backend call, so the test polls the WebView shadow's last loaded
        // URL until it ends with route-DD2024.html. String.valueOf turns a null URL into text, so
        // endsWith cannot throw while waiting.
        assertTrue(TestBackend.waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).endsWith("route-DD2024.html")));
    }
}
