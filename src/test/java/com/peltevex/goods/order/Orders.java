package com.peltevex.goods.order;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.State;

import com.belnofen.common.common.user.model.response.UserStateResponse;
import com.belnofen.common.config.CMemoryData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.peltevex.goods.TestBackend;

/** A fresh owner of their own orders, so that tests don't share orders. */
public final class Orders {
    private static int n;

    public static BackendServer server() {
        BackendServer server = TestBackend.start();
        TestBackend.login("1370000" + String.format("%04d", ++n));
        UserStateResponse s = new Gson().fromJson(server.getState().users.get(State.OWNER), UserStateResponse.class);
        CMemoryData.setUserState(s);
        return server;
    }

    /** A copy of a seeded car-assigned order, owned by the logged-in user, in the given order status. */
    public static JsonObject order(BackendServer server, String status) {
        State st = server.getState();
        JsonObject g = null;
        for (JsonObject x : st.goods.values()) {
            if (g == null && x.get("order_id").getAsString().startsWith("o")) {
                g = x.deepCopy();
            }
        }
        String id = "t" + (++n);
        g.addProperty("goods_id", "g" + id);
        g.addProperty("goods_no", "HY" + id);
        g.addProperty("order_id", "o" + id);
        g.addProperty("order_no", "DD" + id);
        g.addProperty("owner_id", CMemoryData.getUserInfo().getUser_id());
        g.addProperty("order_status", status);
        g.addProperty("goods_status", "2");
        g.addProperty("revoked", false);
        g.add("closeStatusInfo", new Gson().fromJson("{status:0}", JsonObject.class));
        g.getAsJsonObject("freight").addProperty("transport_status", "1");
        st.goods.put("g" + id, g);
        return g;
    }

    /** A copy of a seeded OWTB order, owned by the logged-in user, waiting for a car. */
    public static JsonObject owtb(BackendServer server) {
        JsonObject o = server.getState().owtb.values().iterator().next().deepCopy();
        String id = "t" + (++n);
        for (String k : new String[]{"sum_order_id", "goods_id", "order_id", "goods_no"}) {
            o.addProperty(k, k.charAt(0) + id);
        }
        o.addProperty("owner_id", CMemoryData.getUserInfo().getUser_id());
        o.addProperty("order_status", "1");
        o.addProperty("is_directional", "1");
        o.addProperty("revoked", false);
        o.add("truck_info", new JsonObject());
        server.getState().owtb.put("s" + id, o);
        return o;
    }

    /** The view with the id in row pos of a list. */
    public static View row(RecyclerView list, int pos, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 6000);
        return list.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }
}
