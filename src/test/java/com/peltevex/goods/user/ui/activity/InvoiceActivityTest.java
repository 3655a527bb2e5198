/*
 * Checks invoice applications. Two signed orders owned by the session user are copied into backend
 * state, both are selected in the open list and confirmed. Afterwards the history list shows both,
 * and the open list's first entry is not an InvoiceItem. The InvoiceExtra flag given to open picks
 * the history list (true) or the open list (false).
 */
package com.peltevex.goods.user.ui.activity;

import static com.peltevex.goods.user.ui.activity.UserScreens.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.belnofen.common.model.extra.BaseExtra;
import com.google.gson.JsonObject;
import com.peltevex.goods.R;
import com.peltevex.goods.TestBackend;
import com.peltevex.goods.user.model.extra.InvoiceExtra;
import com.peltevex.goods.user.model.item.InvoiceItem;

import backend.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InvoiceActivityTest {

    private static InvoiceActivity open(boolean history) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), InvoiceActivity.class)
                .putExtra(BaseExtra.getExtraName(), new InvoiceExtra(history));
        return Robolectric.buildActivity(InvoiceActivity.class, i).setup().get();
    }

    @Test
    public void twoSignedOrdersAreAppliedForAndThenShowAsBilled() {
        JsonObject user = UserScreens.session("13811110005");
        State st = TestBackend.start().getState();
        List<JsonObject> mine = new ArrayList<>();
        // Copies the first two goods in state. Each copy gets a fresh id built from a counter and
        // the user id, used as both goods_id and order_id, plus the user as owner, status 7 and an
        // empty invoice_state. deepCopy leaves the fixtures untouched, and the copies are kept in
        // mine because the backend writes their new state onto them.
        for (JsonObject g : new ArrayList<>(st.goods.values()).subList(0, 2)) {
            JsonObject c = g.deepCopy();
            String id = "inv" + mine.size() + str(user, "user_id");
            c.addProperty("goods_id", id);
            c.addProperty("order_id", id);
            c.addProperty("owner_id", str(user, "user_id"));
            c.addProperty("order_status", "7");
            c.addProperty("invoice_state", "");
            st.goods.put(id, c);
            mine.add(c);
        }
        InvoiceActivity a = open(false);
        // Waits for laid-out children as well as data, since findViewHolderForAdapterPosition
        // needs rows that have been laid out.
        assertTrue(TestBackend.waitFor(() -> a.getData().size() == 2 && a.getListView().getChildCount() == 2));
        for (int p = 0; p < 2; p++) {
            // Clicking cl_invoice on each row selects it.
            a.getListView().findViewHolderForAdapterPosition(p).itemView.findViewById(R.id.cl_invoice).performClick();
        }
        a.findViewById(R.id.tv_btn_confirm).performClick();
        assertTrue(TestBackend.waitFor(a::isFinishing));
        // Confirming finishes the screen, and both copies now read 开票中 (being invoiced).
        assertEquals("开票中", str(mine.get(0), "invoice_state"));
        assertEquals("开票中", str(mine.get(1), "invoice_state"));

        InvoiceActivity history = open(true);
        assertTrue(TestBackend.waitFor(() -> history.getData().size() == 2));
        assertEquals("开票中", ((InvoiceItem) history.getData().get(0)).getInvoice_state());
        InvoiceActivity unbilled = open(false);
        // The open list still loads rows, but its first entry is not an InvoiceItem.
        assertTrue(TestBackend.waitFor(() -> !unbilled.getData().isEmpty()));
        assertTrue(!(unbilled.getData().get(0) instanceof InvoiceItem));
    }
}
