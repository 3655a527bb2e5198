// Stands in for the platform backend's order side: lists, detail, pay, sign, cancel, car changes, OWTB and batch orders.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.GoodsHandlers.find;
import static backend.State.first;
import static backend.State.num;
import static backend.State.obj;
import static backend.State.str;

class OrderHandlers {
    private static final String C = "ycp/corder-server/";
    /** The pay-style codes the release sends, and the text the order list shows for each. */
    private static final String[] PAY_STYLES = {"", "到付", "现付", "混合付", "回单付", "月结"};

    static void register(BackendServer s) {
        s.on("ycp/pbasic-server/sysconfig/appSysQueryKst", r -> {
            for (String v : r.values()) {
                if (r.st.sysconfig.containsKey(v)) {
                    return obj("value", num(r.st.sysconfig.get(v)));
                }
            }
            return obj("value", 0);
        });
        s.on(C + "goods/ownergetgoodslist", OrderHandlers::list);
        s.on(C + "order/ownerorderinfo", r -> r.st.view(find(r, true)));
        s.on(C + "order/getorderidbygoodsid", r -> obj("order_id", str(find(r, false), "order_id")));
        s.on(C + "order/sendpickupcode", r -> flag(r, "pickup_code_sent"));
        s.on(C + "order/sendunloadcode", r -> flag(r, "unload_code_sent"));
        s.on(C + "orderbill/trusteeshipcost", OrderHandlers::payMoney);
        s.on(C + "orderownerprocess/comfirmpaysuccessoffline", r -> {
            JsonObject g = inState(r, 4);
            g.getAsJsonObject("freight").addProperty("transport_status", "2");
            g.addProperty("order_status", "5");
            State.touch(g);
            return obj();
        });
        s.on(C + "orderownerprocess/ownersigningoods", r -> {
            JsonObject g = inState(r, 5, 6);
            g.addProperty("order_status", "7");
            if (r.o("gps_info") != null) {
                g.add("sign_gps_info", r.o("gps_info").deepCopy());
            }
            State.touch(g);
            return obj();
        });
        s.on(C + "orderbill/updatecost", r -> {
            JsonObject g = find(r, true);
            if (num(str(g, "order_status")) >= 5) {
                throw new BackendServer.ApiError("E_GOODS_99", "运费已支付，无法修改");
            }
            if (!r.s("pay_style").isEmpty()) {
                g.addProperty("pay_style", r.s("pay_style"));
            }
            JsonObject pi = r.o("pay_info");
            if (pi != null) {
                g.add("pay_info", pi.deepCopy());
            }
            r.st.setFreight(g, pi == null ? new JsonObject() : pi, r.s("transport_cost"));
            g.addProperty("goods_version", String.valueOf(num(str(g, "goods_version")) + 1));
            State.touch(g);
            return obj();
        });
        s.on(C + "goods/updateDirectionalRule", OrderHandlers::ruleCheck);
        s.on(C + "goods/updatedirectionaldriver", r -> {
            JsonObject g = find(r, true);
            r.st.assign(g, car(r), "");
            g.addProperty("is_directional", "1");
            return obj();
        });
        s.on(C + "goods/publishRuleCheck", OrderHandlers::ruleCheck);
        s.on(C + "goods/pcgoodstransport", r -> {
            JsonObject g = find(r, true);
            r.st.assign(g, car(r), r.s("transport_cost"));
            return obj();
        });
        s.on(C + "ownerorderv152/cancelthedealv152", OrderHandlers::cancel);
        s.on(C + "order/orderApplyCancel", OrderHandlers::cancel);
        s.on(C + "ownerorderv120/cancelthedeal", OrderHandlers::cancel);
        s.on(C + "order/uploadreceipt", r -> {
            JsonObject g = find(r, true);
            JsonArray receipts = g.getAsJsonArray("receipt_list");
            for (Map.Entry<String, JsonElement> e : r.p.entrySet()) {
                if (e.getValue().isJsonArray()) {
                    for (JsonElement x : e.getValue().getAsJsonArray()) {
                        receipts.add(obj("receipt_url", r.st.fileUrl(x.getAsString())));
                    }
                }
            }
            State.touch(g);
            return obj();
        });
        s.on(C + "order/getrouteurl", r -> BackendServer.str(r.st.base + "page/route-" + first(r.values().toArray(new String[0])) + ".html"));

        s.on(C + "owtbgoods/thirdsystemquerygoodslist", OrderHandlers::owtbList);
        s.on(C + "owtbgoods/thirdsystemquerygoodsdetails", r -> {
            JsonObject o = find(r, true);
            if (!o.has("sum_order_id")) {
                throw new BackendServer.ApiError("E_GOODS_25", "订单不存在");
            }
            JsonObject v = r.st.view(o);
            v.addProperty("freight", str(o.getAsJsonObject("freight"), "transport_cost"));
            return v;
        });
        s.on(C + "ownerorderv120/assigneddriverowtb", r -> {
            JsonObject o = find(r, true);
            r.st.owtbAssign(o, car(r), r.s("transport_cost"));
            o.addProperty("is_directional", "1");
            return obj();
        });
        s.on(C + "owtbgoods/directionalbatchgoods", OrderHandlers::batch);
        s.on(C + "owtbgoods/directionalbatchgoodstodriver", OrderHandlers::batch);
    }

    private static JsonObject car(BackendServer.Req r) {
        JsonObject v = r.st.vehicle(r.s("truck_id"));
        if (v == null) {
            v = r.st.vehicleOfOwner(r.s("car_owner_id", "driver_id"));
        }
        if (v == null) {
            throw new BackendServer.ApiError("1011", "车辆不存在");
        }
        return v;
    }

    /** The rule check before giving goods to a car: a blacklisted car owner needs the owner's confirmation. */
    static JsonElement ruleCheck(BackendServer.Req r) {
        JsonObject v = r.st.vehicle(r.s("truck_id"));
        String owner = v != null ? str(v, "vehicle_owner_id") : r.s("car_owner_id");
        boolean black = State.set(r.st.blacklist, r.uid()).contains(owner);
        String msg = black ? "该车主在您的黑名单中，确定继续下单吗？" : "";
        return obj("data", obj("code", black ? "2" : "1"), "error", obj("business_code", black ? "2" : "", "business_msg", msg));
    }

    private static JsonObject inState(BackendServer.Req r, int... states) {
        JsonObject g = find(r, true);
        for (int st : states) {
            if (num(str(g, "order_status")) == st && g.getAsJsonObject("closeStatusInfo").get("status").getAsInt() == 0) {
                return g;
            }
        }
        throw new BackendServer.ApiError("E_GOODS_93", "订单状态已变更，请刷新");
    }

    private static JsonElement flag(BackendServer.Req r, String key) {
        JsonObject g = find(r, true);
        g.addProperty(key, "1");
        State.touch(g);
        return obj();
    }

    private static boolean inTab(String tab, JsonObject g) {
        boolean closed = g.getAsJsonObject("closeStatusInfo").get("status").getAsInt() > 0;
        String gs = str(g, "goods_status");
        String os = str(g, "order_status");
        switch (tab) {
            case "1": return !closed && (gs.equals("1") || gs.equals("4") || "013".contains(os) && os.length() == 1);
            case "2": return !closed && os.equals("2") && gs.equals("2");
            case "3": return !closed && (os.equals("4") || os.equals("5"));
            case "4": return !closed && os.equals("6");
            case "5": return os.equals("7");
            default: return true;
        }
    }

    private static JsonElement list(BackendServer.Req r) {
        String tab;
        int page;
        String text;
        if (r.p.has("page") || !r.p.has("pageNo")) {
            tab = r.s("state", "status");
            page = r.page();
            text = r.s("query_condition", "keyWord", "keyword");
        } else {
            tab = r.s("pageNo");
            page = Math.max(1, num(r.s("pageSize")));
            text = r.s("state");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : r.st.ownGoods(r.uid())) {
            String keys = str(g, "goods_no") + " " + str(g, "order_no") + " " + str(g, "source_no") + " " + str(g, "customer_no");
            if (inTab(tab, g) && keys.contains(text)) {
                JsonObject v = r.st.view(g);
                String pick = str(g, "pick_time");
                v.addProperty("pick_time", pick.matches("\\d+") ? State.text(Long.parseLong(pick)) : pick);
                String pay = str(g, "pay_style");
                v.addProperty("pay_style", pay.matches("[1-5]") ? PAY_STYLES[Integer.parseInt(pay)] : pay);
                out.add(v);
            }
        }
        return obj("owner_get_goods_list_responses", BackendServer.arr(State.page(out, page, 10)));
    }

    private static JsonElement payMoney(BackendServer.Req r) {
        JsonObject g = inState(r, 4);
        JsonObject f = g.getAsJsonObject("freight");
        if (str(g, "bill_no").isEmpty()) {
            g.addProperty("bill_no", "B" + r.st.seq());
        }
        boolean paid = num(str(f, "transport_status")) > 1;
        JsonArray bills = new JsonArray();
        if (!paid) {
            bills.add(obj("feemsg", "运费", "amt", str(f, "transport_cost"), "merchantorderid", "M" + str(g, "bill_no")));
        }
        return obj("bill_no", str(g, "bill_no"), "transport_cost", paid ? "0" : str(f, "transport_cost"), "bill_list", bills);
    }

    private static JsonElement cancel(BackendServer.Req r) {
        JsonObject g = find(r, true);
        g.addProperty("cancel_reason", r.s("canceltheDealreason", "reason", "cancel_reason"));
        if (g.has("sum_order_id")) {
            g.addProperty("order_status", "1");
            g.add("trucker_info", State.emptyUser());
            g.addProperty("driver_name", "");
            g.addProperty("driver_mobile", "");
            g.add("truck_info", obj("truck_plate", ""));
            for (JsonObject q : State.list(r.st.quotes, str(g, "goods_id"))) {
                q.addProperty("offer_status", "0");
            }
        } else {
            if (num(str(g.getAsJsonObject("freight"), "transport_status")) > 1) {
                throw new BackendServer.ApiError("E_GOODS_99", "运费已托管，无法取消");
            }
            g.add("closeStatusInfo", obj("status", num(str(g, "order_status")) <= 2 ? 2 : 1));
        }
        State.touch(g);
        return obj();
    }

    private static boolean inOwtbTab(String tab, JsonObject o) {
        int os = num(str(o, "order_status"));
        boolean done = "2".equals(str(o, "transport_status"));
        switch (tab) {
            case "1": return os == 1 || os == 3 || os == 0;
            case "2": return os == 2;
            case "3": return os >= 4 && !done;
            case "4": return done;
            default: return true;
        }
    }

    private static JsonElement owtbList(BackendServer.Req r) {
        String tab = r.s("tradeStatus", "trade_status", "state", "status");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : r.st.owtb.values()) {
            if (str(o, "owner_id").equals(r.uid()) && !o.get("revoked").getAsBoolean() && inOwtbTab(tab, o)) {
                out.add(0, r.st.view(o));
            }
        }
        return obj("goods", BackendServer.arr(State.page(out, r.page(), 10)));
    }

    private static JsonElement batch(BackendServer.Req r) {
        JsonArray entries = r.p.has("list") && r.p.get("list").isJsonArray() ? r.p.getAsJsonArray("list") : new JsonArray();
        String no = r.s("associated_no");
        if (no.isEmpty() || entries.size() == 0) {
            throw new BackendServer.ApiError("1013", "请填写关联单号并添加货源");
        }
        JsonObject sum = r.st.newOwtb(r.uid(), no, r.s("whcd"), entries.get(0).getAsJsonObject(), 0);
        JsonArray kids = sum.getAsJsonArray("child_orders");
        JsonObject car = null;
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            JsonObject g = r.st.newGoods(entry, r.user);
            g.addProperty("associated_no", no);
            g.addProperty("whcd", r.s("whcd"));
            g.addProperty("is_directional", "1");
            g.addProperty("is_directionalbatchgoods", true);
            JsonObject v = r.st.vehicle(str(entry, "truck_id"));
            v = v != null ? v : r.st.vehicleOfOwner(first(str(entry, "car_owner_id"), str(entry, "driver_id")));
            if (v != null) {
                r.st.assign(g, v, str(entry, "transport_cost"));
                car = v;
            } else {
                g.addProperty("order_status", "1");
            }
            kids.add(obj("order_id", str(g, "order_id"), "goods_id", str(g, "goods_id"), "goods_no", str(g, "goods_no"),
                    "sub_order_no", "ZD" + str(g, "goods_no"), "sender_info", g.getAsJsonObject("sender").deepCopy(),
                    "receiver_info", g.getAsJsonObject("receiver").deepCopy(),
                    "thridGoods_info", obj("cargo_type", str(entry, "cargo_type"), "quantity", str(entry, "quantity_max")),
                    "pickup_info", obj("create_time", ""), "unload_info", obj("create_time", ""), "collect_cost", "0",
                    "collect_status", "0", "receipt_list", new JsonArray(), "receipt_require", "0", "paper_accept_status", "0"));
        }
        sum.addProperty("goods_count", String.valueOf(kids.size()));
        sum.addProperty("is_directional", "1");
        if (car != null) {
            r.st.owtbAssign(sum, car, "");
        } else {
            sum.addProperty("order_status", "1");
        }
        return obj("sum_order_id", str(sum, "sum_order_id"));
    }
}
