// Stands in for the platform backend's goods side: release, edit, detail, quotes, deals, release-form data, address book.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import static backend.BackendServer.arr;
import static backend.State.first;
import static backend.State.num;
import static backend.State.obj;
import static backend.State.str;

class GoodsHandlers {
    private static final String G = "ycp/corder-server/goods/";

    static void register(BackendServer s) {
        s.on(G + "releasegoods", r -> {
            r.st.seedQuotes(r.st.newGoods(r.p, r.user));
            return obj();
        });
        s.on(G + "updategoods", GoodsHandlers::update);
        s.on(G + "getgoodsdetailsbyid", r -> r.st.view(find(r, true)));
        s.on(G + "ownergetgoodsinfo", r -> r.st.view(find(r, true)));
        s.on(G + "refreshgoodstime", r -> {
            find(r, true).addProperty("update_time", State.now());
            return obj();
        });
        s.on(G + "revocationgoods", GoodsHandlers::revoke);
        s.on(G + "directionalgoods", r -> directional(r, r.s("truck_id"), r.s("car_owner_id")));
        s.on(G + "ownerdrivertransport", r -> directional(r, r.s("truck_id"), first(r.s("driver_id"), r.s("car_owner_id"))));
        s.on(G + "directionGoodsRules", OrderHandlers::ruleCheck);
        s.on(G + "maxGoodsValueLimit", r -> obj("maxGoodsValueLimit", 300000.0));
        s.on(G + "findCompanyInsuranceConfig", r -> {
            int value = num(r.s("goodsValue"));
            boolean ok = !str(r.user, "company_id").isEmpty() && value >= 500 && value <= 300000;
            return obj("code", ok ? "1" : "0", "msg", ok ? "ok" : "未开通保障服务", "rate", "0.003", "minFee", "5",
                    "cargoValueStart", "500", "cargoValueEnd", "300000");
        });
        s.on("ycp/cuser-server/owtbuser/getidentifier", r -> obj("identifiers", copies(r.st.dependencies)));
        s.on("ycp/presource-server/tax/gettaxratelist", r -> obj("list", copies(r.st.taxes)));
        s.on("ycp/pbasic-server/rescustomer/query", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : r.st.customers) {
                if (str(c, "company_id").equals(str(r.user, "company_id"))) {
                    out.add(c);
                }
            }
            return obj("list", copies(State.page(out, r.page(), 10)));
        });
        s.on("ycp/pbasic-server/resproject/query", r -> {
            List<JsonObject> out = new ArrayList<>();
            String customer = r.s("customer_id");
            String text = r.s("start_poscode", "query_condition");
            for (JsonObject p : r.st.projects) {
                if ((customer.isEmpty() || customer.equals(str(p, "customer_id"))) && str(p, "project_name").contains(text)) {
                    out.add(p);
                }
            }
            return obj("list", copies(State.page(out, r.page(), 10)));
        });
        s.on("ycp/corder-server/orderoffer/ownergoodsoffer", r -> {
            JsonObject g = find(r, true);
            int size = num(r.s("pagesize", "pageSize"));
            return obj("list", copies(State.page(State.list(r.st.quotes, str(g, "goods_id")), r.page(), size > 0 ? size : 10)));
        });
        s.on("ycp/corder-server/call/goodsownerphoneinfo", r ->
                obj("list", copies(State.page(State.list(r.st.callers, str(find(r, true), "goods_id")), r.page(), 10))));
        s.on("ycp/corder-server/view/goodsownerviewerinfo", r ->
                obj("list", copies(State.page(State.list(r.st.viewers, str(find(r, true), "goods_id")), r.page(), 10))));
        s.on("ycp/corder-server/orderownerprocess/confirmgoodsownerdeal", GoodsHandlers::confirmDeal);
        s.on("ycp/corder-server/ownerorderv120/confirmgoodsownerdealv120", GoodsHandlers::confirmDeal);
        s.on("ycp/corder-server/orderownerprocess/cancelgoodsownerdeal", r -> {
            JsonObject g = find(r, true);
            if (num(str(g, "order_status")) >= 4) {
                throw new BackendServer.ApiError("E_GOODS_99", "车主已接单，无法取消交易");
            }
            for (JsonObject q : State.list(r.st.quotes, str(g, "goods_id"))) {
                q.addProperty("offer_status", "0");
            }
            g.addProperty("goods_status", "1");
            g.addProperty("order_status", "3");
            g.addProperty("order_id", "");
            g.addProperty("order_no", "");
            g.add("trucker_info", State.emptyUser());
            g.add("driver_info", State.emptyUser());
            g.addProperty("license_plate_number", "");
            State.touch(g);
            return obj();
        });

        String a = "ycp/corder-server/addressbook/";
        s.on(a + "fingaddressbookinfo", r -> {
            List<JsonObject> out = new ArrayList<>();
            String type = r.s("address_type");
            String text = r.s("query_condition");
            for (JsonObject x : State.list(r.st.addresses, r.uid())) {
                if ((type.isEmpty() || type.equals(str(x, "address_type")))
                        && (str(x, "user_name") + str(x, "owner_mobile") + str(x, "address") + str(x, "senderContacter")).contains(text)) {
                    out.add(x);
                }
            }
            return obj("list", copies(State.page(out, r.page(), 10)), "count", out.size());
        });
        s.on(a + "saveaddressbook", r -> {
            JsonObject x = r.p.deepCopy();
            x.addProperty("addressbook_id", "a" + r.st.seq());
            State.list(r.st.addresses, r.uid()).add(0, address(x));
            return obj("addressbook_id", str(x, "addressbook_id"));
        });
        s.on(a + "updateaddressbook", r -> {
            List<JsonObject> book = State.list(r.st.addresses, r.uid());
            for (int i = 0; i < book.size(); i++) {
                if (str(book.get(i), "addressbook_id").equals(r.s("addressbook_id"))) {
                    JsonObject x = book.get(i);
                    for (java.util.Map.Entry<String, JsonElement> e : r.p.entrySet()) {
                        x.add(e.getKey(), e.getValue().deepCopy());
                    }
                    address(x);
                    return obj();
                }
            }
            throw new BackendServer.ApiError("1010", "地址不存在");
        });
        s.on(a + "deleteaddressbook", r -> {
            State.list(r.st.addresses, r.uid()).removeIf(x -> str(x, "addressbook_id").equals(r.s("addressbook_id")));
            return obj();
        });
    }

    private static JsonObject address(JsonObject x) {
        x.addProperty("address", str(x, "depart1") + str(x, "depart2") + str(x, "depart3") + str(x, "address_detaile"));
        return x;
    }

    static JsonArray copies(List<JsonObject> list) {
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject o : list) {
            out.add(o.deepCopy());
        }
        return arr(out);
    }

    /** The goods/order the body names: any of its values matched against goods, order and summary ids and offers. */
    static JsonObject find(BackendServer.Req r, boolean live) {
        List<JsonObject> all = new ArrayList<>(r.st.goods.values());
        all.addAll(r.st.owtb.values());
        for (String v : r.values()) {
            for (JsonObject g : all) {
                if (!v.isEmpty() && (v.equals(str(g, "goods_id")) || v.equals(str(g, "order_id"))
                        || v.equals(str(g, "order_no")) || v.equals(str(g, "sum_order_id")) || v.equals(str(g, "goods_no")))) {
                    if (live && g.get("revoked").getAsBoolean()) {
                        throw new BackendServer.ApiError("E_GOODS_25", "该货源已撤销");
                    }
                    return g;
                }
            }
            JsonObject q = quote(r.st, v);
            if (q != null) {
                String id = str(q, "goods_id");
                for (JsonObject g : all) {
                    if (str(g, "goods_id").equals(id)) {
                        return g;
                    }
                }
            }
        }
        throw new BackendServer.ApiError("E_GOODS_25", "货源不存在或已撤销");
    }

    private static JsonObject quote(State st, String offerId) {
        for (java.util.Map.Entry<String, List<JsonObject>> e : st.quotes.entrySet()) {
            for (JsonObject q : e.getValue()) {
                if (!offerId.isEmpty() && offerId.equals(str(q, "offer_id"))) {
                    JsonObject out = q.deepCopy();
                    out.addProperty("goods_id", e.getKey());
                    return out;
                }
            }
        }
        return null;
    }

    private static JsonElement update(BackendServer.Req r) {
        JsonObject g = find(r, true);
        boolean closed = g.getAsJsonObject("closeStatusInfo").get("status").getAsInt() > 0;
        int order = num(str(g, "order_status"));
        if (!closed && order >= 4) {
            throw new BackendServer.ApiError("E_GOODS_99", "货源已成交，无法修改");
        }
        r.st.fill(g, r.p);
        g.addProperty("goods_version", String.valueOf(num(str(g, "goods_version")) + 1));
        g.addProperty("update_time", State.now());
        if (closed || "4".equals(str(g, "goods_status")) || order == 0) {
            g.addProperty("goods_status", "1");
            g.addProperty("order_status", "3");
            g.addProperty("order_id", "");
            g.addProperty("order_no", "");
            g.add("closeStatusInfo", obj("status", 0));
            State.list(r.st.quotes, str(g, "goods_id")).clear();
            r.st.seedQuotes(g);
        }
        return obj();
    }

    private static JsonElement revoke(BackendServer.Req r) {
        JsonObject g = find(r, true);
        if (num(str(g, "order_status")) >= 4 && g.getAsJsonObject("closeStatusInfo").get("status").getAsInt() == 0) {
            throw new BackendServer.ApiError("E_GOODS_99", "车主已接单，无法撤销货源");
        }
        g.addProperty("revoked", true);
        g.addProperty("cancel_reason", r.s("cancel_reason"));
        return obj();
    }

    private static JsonElement directional(BackendServer.Req r, String truck, String owner) {
        JsonObject v = r.st.vehicle(truck);
        if (v == null) {
            v = r.st.vehicleOfOwner(owner);
        }
        if (v == null) {
            throw new BackendServer.ApiError("1011", "车辆不存在");
        }
        JsonObject g = r.st.newGoods(r.p, r.user);
        r.st.assign(g, v, r.s("transport_cost"));
        g.addProperty("is_directional", "1");
        return obj("order_id", str(g, "order_id"));
    }

    /** The owner accepts one quote: that car gets the order. */
    private static JsonElement confirmDeal(BackendServer.Req r) {
        JsonObject g = find(r, true);
        List<JsonObject> qs = State.list(r.st.quotes, str(g, "goods_id"));
        JsonObject chosen = null;
        for (String v : r.values()) {
            for (JsonObject q : qs) {
                if (chosen == null && !v.isEmpty() && (v.equals(str(q, "offer_id")) || v.equals(str(q, "truck_id")))) {
                    chosen = q;
                }
            }
        }
        if (chosen == null) {
            Iterator<JsonObject> it = qs.iterator();
            chosen = it.hasNext() ? it.next() : null;
        }
        JsonObject v = chosen == null ? r.st.vehicle(r.s("truck_id")) : r.st.vehicle(str(chosen, "truck_id"));
        if (v == null) {
            throw new BackendServer.ApiError("1012", "报价不存在");
        }
        for (JsonObject q : qs) {
            q.addProperty("offer_status", q == chosen ? "1" : "0");
        }
        String cost = first(r.s("transport_cost"), str(chosen, "transport_cost"));
        if (r.o("pay_info") != null) {
            r.st.setFreight(g, r.o("pay_info"), cost);
        }
        if (g.has("sum_order_id")) {
            r.st.owtbAssign(g, v, cost);
        } else {
            r.st.assign(g, v, cost);
        }
        return obj("order_id", str(g, "order_id"));
    }
}
