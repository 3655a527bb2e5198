// Stands in for the platform backend's invoices: signed orders not yet invoiced, invoice applications.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.State.obj;
import static backend.State.str;

class InvoiceHandlers {
    private static final String I = "ycp/corder-server/invoiceinfo/";

    static void register(BackendServer s) {
        s.on(I + "didnotmakeoutaninvoice", r -> rows(r, false));
        s.on(I + "hasmakeoutaninvoice", r -> rows(r, true));
        s.on(I + "createall", r -> {
            List<String> ids = new ArrayList<>();
            if (r.p.has("order_ids") && r.p.get("order_ids").isJsonArray()) {
                for (JsonElement e : r.p.getAsJsonArray("order_ids")) {
                    ids.add(e.getAsString());
                }
            }
            if (ids.isEmpty()) {
                throw new BackendServer.ApiError("1014", "请选择要开票的订单");
            }
            List<JsonObject> open = new ArrayList<>();
            for (JsonObject g : r.st.ownGoods(r.uid())) {
                if (ids.contains(str(g, "order_id"))) {
                    if (!unbilled(g)) {
                        throw new BackendServer.ApiError("1015", "订单" + str(g, "order_no") + "不可开票");
                    }
                    open.add(g);
                }
            }
            if (open.size() != ids.size()) {
                throw new BackendServer.ApiError("1015", "订单不存在");
            }
            for (JsonObject g : open) {
                g.addProperty("invoice_state", "开票中");
            }
            return obj();
        });
    }

    private static boolean unbilled(JsonObject g) {
        return "7".equals(str(g, "order_status")) && str(g, "invoice_state").isEmpty();
    }

    private static JsonElement rows(BackendServer.Req r, boolean billed) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : r.st.ownGoods(r.uid())) {
            if (billed ? !str(g, "invoice_state").isEmpty() : unbilled(g)) {
                out.add(obj("owner_id", str(g, "owner_id"), "order_no", str(g, "order_no"), "order_id", str(g, "order_id"),
                        "depart_address", str(g.getAsJsonObject("sender"), "address"),
                        "destination_address", str(g.getAsJsonObject("receiver"), "address"),
                        "transport_cost", str(g.getAsJsonObject("freight"), "transport_cost"),
                        "invoice_state", str(g, "invoice_state")));
            }
        }
        return obj("order_info_and_goods_infoVOS", BackendServer.arr(State.page(out, r.page(), 10)));
    }
}
