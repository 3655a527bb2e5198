// Stands in for the platform backend's storage: in-memory data, the shaping of records, and the seed.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class State {
    public static final String OWNER = "u1001";
    static final String DEV_CODE = "123456";
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");
    private static final String[][] CITIES = {
            {"北京市", "北京市", "朝阳区", "110105", "39.92", "116.44"},
            {"上海市", "上海市", "浦东新区", "310115", "31.22", "121.54"},
            {"广东省", "广州市", "天河区", "440106", "23.12", "113.36"}};

    static class Blob {
        final String type;
        final byte[] bytes;

        Blob(String type, byte[] bytes) {
            this.type = type;
            this.bytes = bytes;
        }
    }

    String base = "http://localhost/";
    private int counter = 100;
    /** Returned by getappUpgrade when set; null = the version the app sent (no update). */
    public String appVersion;

    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    final Map<String, JsonObject> sessions = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, JsonObject> companies = new LinkedHashMap<>();
    public final Map<String, JsonObject> vehicles = new LinkedHashMap<>();
    public final Map<String, Set<String>> familiar = new HashMap<>();
    public final Map<String, Set<String>> blacklist = new HashMap<>();
    public final Map<String, JsonObject> goods = new LinkedHashMap<>();
    public final Map<String, JsonObject> owtb = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> quotes = new HashMap<>();
    final Map<String, List<JsonObject>> viewers = new HashMap<>();
    final Map<String, List<JsonObject>> callers = new HashMap<>();
    final Map<String, List<JsonObject>> addresses = new HashMap<>();
    final Map<String, List<JsonObject>> messages = new HashMap<>();
    public final Map<String, List<JsonObject>> gps = new HashMap<>();
    final Map<String, String> idCards = new HashMap<>();
    final Map<String, Blob> files = new HashMap<>();
    final Map<String, String> sysconfig = new HashMap<>();
    final List<JsonObject> banners = new ArrayList<>();
    final List<JsonObject> notices = new ArrayList<>();
    final List<JsonObject> taxes = new ArrayList<>();
    final List<JsonObject> dependencies = new ArrayList<>();
    final List<JsonObject> customers = new ArrayList<>();
    final List<JsonObject> projects = new ArrayList<>();
    final List<JsonObject> truckTypes = new ArrayList<>();
    final List<JsonObject> truckLengths = new ArrayList<>();

    // ---- small helpers ----

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else {
                o.addProperty(k, v == null ? "" : v.toString());
            }
        }
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : "";
    }

    static int num(String s) {
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String first(String... values) {
        for (String v : values) {
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return "";
    }

    static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    static JsonArray strings(String... values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v);
        }
        return a;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static <T> List<T> list(Map<String, List<T>> map, String key) {
        return map.computeIfAbsent(key, k -> new ArrayList<>());
    }

    static Set<String> set(Map<String, Set<String>> map, String key) {
        return map.computeIfAbsent(key, k -> new LinkedHashSet<>());
    }

    String seq() {
        return String.valueOf(++counter);
    }

    String fileUrl(String key) {
        return key.isEmpty() || key.startsWith("http") ? key : base + Paths.FILES.substring(1) + key;
    }

    JsonObject userByMobile(String mobile) {
        for (JsonObject u : users.values()) {
            if (str(u, "mobile").equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    Blob file(String path) {
        if (path.startsWith(Paths.FILES)) {
            return files.get(path.substring(Paths.FILES.length()));
        }
        if (path.equals(Paths.APK)) {
            byte[] apk = new byte[4096];
            apk[0] = 'P';
            apk[1] = 'K';
            return new Blob("application/vnd.android.package-archive", apk);
        }
        if (path.startsWith(Paths.PAGE)) {
            String name = path.substring(Paths.PAGE.length()).replace(".html", "");
            String html = "<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h1>"
                    + name + "</h1></body></html>";
            return new Blob("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
        return null;
    }

    String store(String key, String type, byte[] bytes) {
        if (key.isEmpty()) {
            key = "f" + seq() + (type != null && type.contains("png") ? ".png" : ".jpg");
        }
        files.put(key, new Blob(type == null || type.startsWith("multipart") ? "image/jpeg" : type, bytes));
        return key;
    }

    // ---- cars ----

    JsonObject vehicle(String key) {
        for (JsonObject v : vehicles.values()) {
            if (!key.isEmpty() && (str(v, "id").equals(key) || str(v, "vehicle_id").equals(key))) {
                return v;
            }
        }
        return null;
    }

    JsonObject vehicleOfOwner(String ownerId) {
        for (JsonObject v : vehicles.values()) {
            if (!ownerId.isEmpty() && str(v, "vehicle_owner_id").equals(ownerId)) {
                return v;
            }
        }
        return null;
    }

    JsonObject carItem(JsonObject v, String viewer) {
        JsonObject c = v.deepCopy();
        c.addProperty("vehicleknowell_status", set(familiar, viewer).contains(str(v, "id")));
        return c;
    }

    static JsonObject emptyUser() {
        return obj("id", "", "name", "", "mobile", "", "icon_url", "", "latitude", "", "longitude", "", "detail", "",
                "license_plate_number", "", "user_make_a_bargain_sum", "0");
    }

    JsonObject carUser(JsonObject v, boolean driver) {
        return obj("id", str(v, "vehicle_owner_id"),
                "name", str(v, driver ? "default_drivername" : "vehicle_ownername"),
                "mobile", str(v, driver ? "default_drivermobile" : "vehicle_ownermobile"),
                "icon_url", str(v, "vehicle_ownername_icon_url"), "latitude", str(v, "latitude"),
                "longitude", str(v, "longitude"), "detail", str(v, "ltude_display"),
                "license_plate_number", str(v, "plate_number"), "user_make_a_bargain_sum", "12");
    }

    // ---- goods and orders (one record per goods; order fields filled once a deal exists) ----

    JsonObject newGoods(JsonObject param, JsonObject owner) {
        String n = seq();
        String id = "g" + n;
        JsonObject g = obj("goods_id", id, "goods_no", "HY2024" + n, "owner_id", str(owner, "user_id"),
                "goods_version", "1", "goods_status", "1", "order_status", "3", "is_directional", "0",
                "order_id", "", "order_no", "", "order_version", "0", "create_time", now(),
                "goods_create_time", now(), "update_time", now(), "pcgoodstransport_is_pchyy", false,
                "is_directionalbatchgoods", false, "invoice_state", "", "closeStatusInfo", obj("status", 0),
                "receipt_list", new JsonArray(), "receipt_require", "0", "paper_accept_status", "0",
                "pickup_code_sent", "0", "unload_code_sent", "0", "trucker_info", emptyUser(),
                "driver_info", emptyUser(), "license_plate_number", "", "waybillNo", "WB2024" + n,
                "bill_no", "", "policy_no", "", "policy_value", "",
                "star_level", "5", "isReceiptComfirm", "0", "revoked", false);
        fill(g, param);
        goods.put(id, g);
        quotes.put(id, new ArrayList<>());
        viewers.put(id, new ArrayList<>());
        callers.put(id, new ArrayList<>());
        return g;
    }

    private static final Set<String> SERVER_KEYS = new LinkedHashSet<>(java.util.Arrays.asList("goods_id",
            "goods_no", "owner_id", "goods_version", "goods_status", "order_status", "order_id", "order_no",
            "order_version", "is_directional", "create_time", "freight", "revoked", "closeStatusInfo"));

    /** Copies the release form into the record and rebuilds the derived parts. */
    void fill(JsonObject g, JsonObject param) {
        for (Map.Entry<String, JsonElement> e : param.entrySet()) {
            if (!SERVER_KEYS.contains(e.getKey())) {
                g.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        JsonObject s = g.has("sender") && g.get("sender").isJsonObject() ? g.getAsJsonObject("sender") : new JsonObject();
        s.addProperty("depart_detail_value", str(s, "depart_detail"));
        s.addProperty("de_city", str(s, "depart2"));
        s.addProperty("address", str(s, "depart1") + str(s, "depart2") + str(s, "depart3") + str(s, "depart_detail"));
        s.addProperty("secondAddress", str(s, "depart_detail"));
        g.add("sender", s);
        JsonObject r = g.has("receiver") && g.get("receiver").isJsonObject() ? g.getAsJsonObject("receiver") : new JsonObject();
        r.addProperty("destination_detail_value", str(r, "destination_detail"));
        r.addProperty("desc_city", str(r, "destination2"));
        r.addProperty("address", str(r, "destination1") + str(r, "destination2") + str(r, "destination3")
                + str(r, "destination_detail"));
        r.addProperty("secondAddress", str(r, "destination_detail"));
        g.add("receiver", r);
        if (g.has("remark_list") && g.get("remark_list").isJsonArray()) {
            for (JsonElement e : g.getAsJsonArray("remark_list")) {
                JsonObject rm = e.getAsJsonObject();
                if ("1".equals(str(rm, "remark_type")) && str(rm, "remark_img_url").isEmpty()) {
                    rm.addProperty("remark_img_url", fileUrl(first(str(rm, "remark_img_key"), str(rm, "value"))));
                } else if (str(rm, "remark").isEmpty()) {
                    rm.addProperty("remark", str(rm, "value"));
                }
            }
        } else {
            g.add("remark_list", new JsonArray());
        }
        setFreight(g, g.has("pay_info") && g.get("pay_info").isJsonObject() ? g.getAsJsonObject("pay_info") : new JsonObject(),
                str(g, "transport_cost"));
    }

    void setFreight(JsonObject g, JsonObject pi, String cost) {
        JsonObject old = g.has("freight") ? g.getAsJsonObject("freight") : new JsonObject();
        String c = first(cost, str(pi, "transport_cost"), "0");
        JsonObject f = obj("transport_cost", c, "transport_status", first(str(old, "transport_status"), "0"),
                "deposit_cost", "0", "deposit_status_value", "0",
                "pickup_cost", first(str(pi, "pickup_cost"), "0"), "pickup_status", str(pi, "pickup_cost_is_trusteeship").equals("1") ? "1" : "0",
                "unload_cost", first(str(pi, "unload_cost"), "0"), "unload_status", str(pi, "unload_cost_is_trusteeship").equals("1") ? "1" : "0",
                "receipt_cost", first(str(pi, "receipt_cost"), "0"), "receipt_status", "0",
                "month_cost", first(str(pi, "month_cost"), "0"), "month_status", "0",
                "other_cost", first(str(pi, "other_cost"), "0"), "other_cost_name", str(pi, "other_cost_name"),
                "pay_style_status", str(g, "pay_style"), "prepayment_of_cash", first(str(pi, "prepayment_of_cash"), "0"),
                "prepayment_of_gasoline_card", first(str(pi, "prepayment_of_gasoline_card"), "0"),
                "gasoline_card_number", str(pi, "gasoline_card_number"),
                "pickupCost", first(str(pi, "pickup_cost"), "0"), "unloadCost", first(str(pi, "unload_cost"), "0"),
                "receiptCost", first(str(pi, "receipt_cost"), "0"), "oilCost", first(str(pi, "prepayment_of_gasoline_card"), "0"));
        g.add("freight", f);
        g.addProperty("transport_cost", c);
    }

    /** Gives the goods to a car: an order exists from here on, waiting for the car owner. */
    void assign(JsonObject g, JsonObject v, String cost) {
        g.addProperty("truck_id", str(v, "id"));
        g.addProperty("car_owner_id", str(v, "vehicle_owner_id"));
        g.addProperty("driver_id", str(v, "vehicle_owner_id"));
        g.add("trucker_info", carUser(v, false));
        g.add("driver_info", carUser(v, true));
        g.addProperty("license_plate_number", str(v, "plate_number"));
        if (str(g, "order_id").isEmpty()) {
            String n = seq();
            g.addProperty("order_id", "o" + n);
            g.addProperty("order_no", "DD2024" + n);
        }
        if (!cost.isEmpty()) {
            g.getAsJsonObject("freight").addProperty("transport_cost", cost);
            g.addProperty("transport_cost", cost);
        }
        g.addProperty("goods_status", "2");
        g.addProperty("order_status", "2");
        g.add("closeStatusInfo", obj("status", 0));
        touch(g);
    }

    static void touch(JsonObject g) {
        g.addProperty("order_version", String.valueOf(num(str(g, "order_version")) + 1));
        g.addProperty("update_time", now());
    }

    static String title(JsonObject g) {
        int close = g.getAsJsonObject("closeStatusInfo").get("status").getAsInt();
        if (close > 0) {
            return close == 1 || close == 3 ? "已申请取消，等待车主确认" : "订单已取消";
        }
        switch (str(g, "order_status")) {
            case "0": return "车主拒绝接单，请重新选择车主";
            case "2": return "等待车主确认承接";
            case "4": return "车主已接单，请支付运费";
            case "5": return "等待司机提货";
            case "6": return "货物运输中，到达后请签收";
            case "7": return "货物已签收";
            default: return "4".equals(str(g, "goods_status")) ? "您指派的车主未接单，请重新指派" : "等待车主报价";
        }
    }

    /** The record as the app reads it (order row, order detail, goods detail, goods info). */
    JsonObject view(JsonObject g) {
        JsonObject v = g.deepCopy();
        String id = str(g, "goods_id");
        v.addProperty("offer_sum", String.valueOf(list(quotes, id).size()));
        v.addProperty("looked_sum", String.valueOf(list(viewers, id).size()));
        v.addProperty("called_sum", String.valueOf(list(callers, id).size()));
        JsonObject s = g.getAsJsonObject("sender").deepCopy();
        JsonObject r = g.getAsJsonObject("receiver").deepCopy();
        v.add("sender_info", s);
        v.add("receiver_info", r);
        v.addProperty("depart_city", str(s, "de_city"));
        v.addProperty("destination_city", str(r, "desc_city"));
        String lat = str(r, "destination_lat");
        String lng = str(r, "destination_lng");
        String km = km(str(s, "depart_lat"), str(s, "depart_lng"), lat, lng);
        JsonObject car = vehicle(str(g, "truck_id"));
        v.addProperty("distance", km);
        v.addProperty("residue_distance", car == null ? km : km(str(car, "latitude"), str(car, "longitude"), lat, lng));
        for (JsonObject c : customers) {
            if (str(c, "customer_id").equals(str(g, "res_customer_id"))) {
                v.addProperty("customer_name", str(c, "customer_name"));
                v.addProperty("customer_id", str(c, "customer_id"));
            }
        }
        for (JsonObject p : projects) {
            if (str(p, "project_id").equals(str(g, "res_project_id"))) {
                v.addProperty("project_name", str(p, "project_name"));
                v.addProperty("project_id", str(p, "project_id"));
            }
        }
        if (!g.has("tax") || !g.get("tax").isJsonObject()) {
            v.add("tax", taxes.get(0).deepCopy());
        }
        if (!str(g, "whcd").isEmpty()) {
            String remark = "";
            for (JsonObject d : dependencies) {
                if (str(d, "whcd").equals(str(g, "whcd"))) {
                    remark = str(d, "whcd_remark");
                }
            }
            v.add("secret", obj("whcd", str(g, "whcd"), "whcd_remark", remark));
        }
        for (JsonElement e : g.getAsJsonArray("remark_list")) {
            if ("0".equals(str(e.getAsJsonObject(), "remark_type"))) {
                v.addProperty("other_remark", str(e.getAsJsonObject(), "remark"));
            }
        }
        boolean hosted = num(str(g.getAsJsonObject("freight"), "transport_status")) > 1;
        v.addProperty("is_freight_fee_managed", hosted ? "托管" : "不托管");
        v.addProperty("is_freight_fee_managed_value", hosted ? 1 : 0);
        v.addProperty("pay_style_status", str(g, "pay_style"));
        v.addProperty("order_info_title", title(g));
        boolean insured = "1".equals(str(g, "isBuyInsurance"));
        v.add("busiInsurance", obj("payStatus", insured ? 2 : 0));
        v.addProperty("insurance_status", insured);
        v.addProperty("subOrderNum", 0);
        v.addProperty("orderGroupId", str(g, "associated_no"));
        v.remove("revoked");
        return v;
    }

    List<JsonObject> ownGoods(String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : goods.values()) {
            if (str(g, "owner_id").equals(uid) && !g.get("revoked").getAsBoolean()) {
                out.add(0, g);
            }
        }
        return out;
    }

    /** Quotes of the first cars (not blacklisted by the owner) for a new goods. */
    void seedQuotes(JsonObject g) {
        String id = str(g, "goods_id");
        int base = Math.max(1000, num(str(g, "transport_cost")));
        int i = 0;
        for (JsonObject v : vehicles.values()) {
            String owner = str(v, "vehicle_owner_id");
            if (i >= 2 || owner.equals(str(g, "owner_id")) || set(blacklist, str(g, "owner_id")).contains(owner)) {
                continue;
            }
            String cost = String.valueOf(base + 200 * i);
            list(quotes, id).add(obj("offer_id", "q" + seq(), "offer_version", "1", "user_id", owner,
                    "user_name", str(v, "vehicle_ownername"), "mobile", str(v, "vehicle_ownermobile"),
                    "user_icon_url", str(v, "vehicle_ownername_icon_url"), "user_icon_key", "",
                    "vehicle_type", str(v, "vehicle_typedisplay"), "vehicle_length", str(v, "vehicle_lengthdisplay"),
                    "plate_number", str(v, "plate_number"), "carplate_color", "黄牌", "truck_id", str(v, "id"),
                    "transport_cost", cost, "containTaxFee", String.valueOf(base * 109 / 100 + 200 * i),
                    "user_goods_deal", "8", "user_car_deal", String.valueOf(20 + i), "innerCaptain", "2".equals(str(v, "isCarCaptain")),
                    "offer_status", "0", "pay_type", "1", "offer_time", now(), "pickupCost", "0", "unloadCost", "0",
                    "receiptCost", "0", "oilCost", "0", "pickupCostcontainTax", "0", "unloadCostcontainTax", "0",
                    "receiptCostcontainTax", "0", "gasoline_card_number", "", "prepayment_of_cash", "0",
                    "prepayment_of_gasoline_card", "0", "unload_cost", "0",
                    "offer_for_goods_list", i == 0 ? new JsonArray() : arr(obj("transport_cost", String.valueOf(base + 500), "offer_time", now()))));
            JsonObject call = obj("mobile", str(v, "vehicle_ownermobile"), "carowner_id", owner, "goods_id", id,
                    "carowner_icon_url", str(v, "vehicle_ownername_icon_url"), "carowner_name", str(v, "vehicle_ownername"), "volume", "1");
            list(viewers, id).add(call);
            if (i == 0) {
                list(callers, id).add(call.deepCopy());
            }
            i++;
        }
    }

    static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) {
            a.add(e);
        }
        return a;
    }

    // ---- seed (§6) ----

    void seed() {
        files.put("banner1.png", new Blob("image/png", PNG));
        files.put("head.png", new Blob("image/png", PNG));
        String icon = fileUrl("head.png");
        companies.put("c1", obj("companyId", "c1", "companyName", "北京顺达物流有限公司", "companyAddress", "北京市朝阳区建国路88号",
                "companyPhone", "010-88886666", "status", "1"));
        user(OWNER, "13800000001", "张货主", "2", "2", "c1", "2");
        user("u1002", "13800000002", "李货主", "0", "0", "", "1").addProperty("invite_company_id", "c1");
        JsonObject rejected = user("u1003", "13800000003", "王货主", "4", "4", "", "0");
        rejected.addProperty("user_status_remark", "身份证照片不清晰");
        rejected.addProperty("user_auth_remark", "手持身份证照不清晰");
        rejected.add("_owner", obj("commit_type", "0", "company_address_code", "110105",
                "company_detailed_address", "朝阳路2号", "shipper_card_img_key", "head.png"));
        String[][] owners = {{"u2001", "13900000001", "赵师傅"}, {"u2002", "13900000002", "钱师傅"},
                {"u2003", "13900000003", "孙师傅"}, {"u2004", "13900000004", "周师傅"}};
        for (String[] o : owners) {
            JsonObject u = user(o[0], o[1], o[2], "2", "0", "", "0");
            u.addProperty("role", "car");
            u.addProperty("icon_head_url", icon);
        }
        for (String[] t : new String[][]{{"1", "平板"}, {"2", "高栏"}, {"3", "厢式"}, {"4", "冷藏"}}) {
            truckTypes.add(obj("id", t[0], "name", t[1], "displayName", t[1]));
        }
        for (String[] t : new String[][]{{"1", "4.2米"}, {"2", "6.8米"}, {"3", "9.6米"}, {"4", "13米"}, {"5", "17.5米"}}) {
            truckLengths.add(obj("id", t[0], "name", t[1], "displayName", t[1]));
        }
        car("v1", "u2001", "京A12345", "2", "3", 0, "1");
        car("v2", "u2002", "沪B23456", "3", "4", 1, "2");
        car("v3", "u2003", "粤C34567", "1", "5", 2, "1");
        car("v4", OWNER, "京D45678", "3", "2", 0, "1");
        taxes.add(obj("tax_id", "1", "tax_code", "1", "tax_rate", "0.09", "tax_name", "9%", "code", "1", "name", "9%"));
        taxes.add(obj("tax_id", "2", "tax_code", "2", "tax_rate", "0.06", "tax_name", "6%", "code", "2", "name", "6%"));
        dependencies.add(obj("id", "1", "whcd", "WH001", "whcd_remark", "一号仓库", "isCheck", false));
        dependencies.add(obj("id", "2", "whcd", "WH002", "whcd_remark", "二号仓库", "isCheck", false));
        customers.add(obj("customer_id", "cu1", "customer_name", "华北建材集团", "client_code", "KH001", "company_id", "c1"));
        customers.add(obj("customer_id", "cu2", "customer_name", "华东钢铁公司", "client_code", "KH002", "company_id", "c1"));
        projects.add(obj("project_id", "pr1", "project_name", "建材运输一期", "customer_id", "cu1", "customer_name", "华北建材集团"));
        projects.add(obj("project_id", "pr2", "project_name", "建材运输二期", "customer_id", "cu1", "customer_name", "华北建材集团"));
        projects.add(obj("project_id", "pr3", "project_name", "钢材干线", "customer_id", "cu2", "customer_name", "华东钢铁公司"));
        sysconfig.put("sys.app.upload.status", "0");
        banners.add(obj("banner_id", "b1", "img_url", fileUrl("banner1.png"), "image_url", fileUrl("banner1.png"),
                "redirect_url", base + "page/activity.html", "web_title", "平台活动"));
        banners.add(obj("banner_id", "b2", "img_url", fileUrl("banner1.png"), "image_url", fileUrl("banner1.png"),
                "redirect_url", "", "web_title", ""));
        notices.add(obj("notice_id", "n1", "title", "平台公告", "content", "春节期间平台正常接单，请合理安排发货"));
        list(messages, OWNER).add(obj("message_id", "m1", "title", "系统消息", "content", "您的货主认证已通过",
                "create_time", text(System.currentTimeMillis()), "read_status", "0"));
        list(addresses, OWNER).add(address("1", 0, "北京顺达仓库", "刘经理", "13700000001"));
        list(addresses, OWNER).add(address("1", 1, "上海分拨中心", "陈经理", "13700000002"));
        list(addresses, OWNER).add(address("2", 2, "广州收货点", "黄先生", "13700000003"));
        list(addresses, OWNER).add(address("2", 1, "上海浦东工地", "吴先生", "13700000004"));
        set(familiar, OWNER).add("v1");
        set(blacklist, OWNER).add("u2003");

        String[][] orders = {{"1", "3"}, {"4", "1"}, {"2", "2"}, {"2", "4"}, {"2", "5"}, {"2", "6"}, {"2", "7"},
                {"2", "7"}, {"2", "2"}, {"1", "1"}};
        for (int i = 0; i < orders.length; i++) {
            JsonObject g = newGoods(form(i % 3, (i + 1) % 3, i % 2 == 0 ? "钢材" : "水泥", String.valueOf(3000 + 100 * i)),
                    users.get(OWNER));
            if (i == 0) {
                seedQuotes(g);
            } else if (i == 1) {
                g.addProperty("is_directional", "1");
                g.addProperty("goods_status", "4");
            } else if (i < 9 && !"1".equals(orders[i][0])) {
                assign(g, vehicles.get(i % 2 == 0 ? "v1" : "v2"), "");
                g.addProperty("is_directional", i == 2 ? "1" : "0");
            }
            g.addProperty("goods_status", orders[i][0]);
            g.addProperty("order_status", orders[i][1]);
            if (i >= 5) {
                g.getAsJsonObject("freight").addProperty("transport_status", "2");
            }
            if (i == 7) {
                g.addProperty("invoice_state", "开票中");
            }
            if (i == 8) {
                g.add("closeStatusInfo", obj("status", 2));
            }
            if (i == 9) {
                g.addProperty("pcgoodstransport_is_pchyy", true);
            }
        }
        String[][] sums = {{"3", "0", "0"}, {"1", "1", "0"}, {"2", "1", "0"}, {"5", "1", "1"}, {"7", "1", "2"}};
        for (int i = 0; i < sums.length; i++) {
            JsonObject o = newOwtb(OWNER, "GL2024" + (i + 1), "", form(i % 3, (i + 2) % 3, "煤炭", "5000"), 2);
            if (num(sums[i][0]) == 2 || num(sums[i][0]) >= 5) {
                owtbAssign(o, vehicles.get("v2"), "");
            }
            o.addProperty("order_status", sums[i][0]);
            o.addProperty("is_directional", sums[i][1]);
            o.addProperty("transport_status", sums[i][2]);
        }
        JsonObject me = users.get(OWNER);
        me.add("_person", obj("name", "张货主", "idcard_no", "110105199001011234", "sex", "1", "startDate", "2020-01-01",
                "endDate", "2040-01-01", "address", "北京市朝阳区建国路1号", "issue", "北京市公安局朝阳分局",
                "image_idcard_fort_key", "head.png", "image_idcard_oppsite_key", "head.png", "ocrSign", "seed"));
        me.add("_owner", obj("commit_type", "1", "company_name", "北京顺达物流有限公司", "revenue_no", "91110105MA00000001",
                "company_address_code", "110105", "company_detailed_address", "建国路88号",
                "shipper_business_img_key", "head.png"));
        idCards.put("110105199001011234", OWNER);
    }

    private JsonObject user(String id, String mobile, String name, String status, String ownerStatus,
                            String company, String confirm) {
        JsonObject c = companies.get(company);
        JsonObject u = obj("user_id", id, "mobile", mobile, "user_name", name, "icon_head_url", "",
                "user_status", status, "user_owner_status", ownerStatus, "isOWTB", OWNER.equals(id),
                "isconfirm", "2".equals(confirm), "isconfirmValue", confirm, "company_id", company,
                "dept_id", company.isEmpty() ? "" : "d1", "companyName", c == null ? "" : str(c, "companyName"),
                "wallet_status", OWNER.equals(id) ? "1" : "0", "wallet_status_pingan", OWNER.equals(id),
                "messageState", false, "role", "goods", "cancelled", false, "user_status_remark", "",
                "user_auth_remark", "");
        users.put(id, u);
        return u;
    }

    private void car(String id, String owner, String plate, String type, String length, int city, String captain) {
        JsonObject u = users.get(owner);
        String[] c = CITIES[city];
        String typeName = truckTypes.get(num(type) - 1).get("name").getAsString();
        String lengthName = truckLengths.get(num(length) - 1).get("name").getAsString();
        vehicles.put(id, obj("id", id, "vehicle_uuid", id, "vehicle_id", "1000" + id.substring(1),
                "vehicle_owner_id", owner, "vehicle_ownername", str(u, "user_name"),
                "vehicle_ownermobile", str(u, "mobile"), "vehicle_ownername_icon_url", fileUrl("head.png"),
                "default_drivername", str(u, "user_name"), "default_drivermobile", str(u, "mobile"),
                "plate_number", plate, "vehicle_type", type, "vehicle_typedisplay", typeName,
                "vehicle_length", length, "vehicle_lengthdisplay", lengthName,
                "carInfo", typeName + " " + lengthName, "chetoupic_path", fileUrl("head.png"),
                "ltude_display", c[1] + c[2], "latitude", c[4], "longitude", c[5], "date_ltudemodify", now(),
                "oftento_city", c[1], "adcode", c[3], "ltadcode", c[3], "isCarCaptain", captain));
    }

    JsonObject address(String type, int city, String name, String contact, String mobile) {
        String[] c = CITIES[city];
        return obj("addressbook_id", "a" + seq(), "address_type", type, "user_name", name, "senderContacter", contact,
                "owner_mobile", mobile, "address_detaile", name, "addresscity_id", c[3], "depart_lat", c[4],
                "depart_lng", c[5], "depart1", c[0], "depart2", c[1], "depart3", c[2],
                "address", c[0] + c[1] + c[2] + name);
    }

    /** The time the given number of days from now, as the form's last pick and arrive times read it. */
    static String inDays(int days) {
        return text(System.currentTimeMillis() + days * 86400000L);
    }

    /** A time as the screens show it when they show it as given. */
    static String text(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(millis));
    }

    /** The great-circle distance in whole kilometres between two points, as the order detail shows it. */
    static String km(String lat1, String lng1, String lat2, String lng2) {
        try {
            double p1 = Math.toRadians(Double.parseDouble(lat1));
            double p2 = Math.toRadians(Double.parseDouble(lat2));
            double dl = Math.toRadians(Double.parseDouble(lng2) - Double.parseDouble(lng1));
            double h = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(dl / 2), 2);
            return String.valueOf(Math.round(2 * 6371 * Math.asin(Math.sqrt(h))));
        } catch (NumberFormatException e) {
            return "0";
        }
    }

    /** A release form as the app sends it. */
    static JsonObject form(int from, int to, String name, String cost) {
        String[] a = CITIES[from];
        String[] b = CITIES[to];
        return obj("goods_name", name, "cargo_type", name, "quantity_type", "0", "quantity_max", "10", "quantity_min", "10",
                "unit", "吨", "flush_num", "1", "pick_time_type", "0", "pick_time", now(), "pick_time_text", "",
                "pay_style", "1", "pack_way", "散装", "load_wype", "一装一卸", "receipt_way", "0", "receipt_cost", "0",
                "business_type", "1", "is_carpool", "0", "is_freight_trust", "0", "transport_cost", cost,
                "goods_weight", "10", "goods_value", "5", "goods_volume", "20", "last_pick_time", inDays(1),
                "goods_arrive_time", inDays(3), "isBuyInsurance", "0", "truck_type_list", strings("2"),
                "truck_length_list", strings("3"), "res_customer_id", "cu1", "res_project_id", "pr1", "source_no", "",
                "remark_list", arr(obj("remark_type", "0", "remark", "轻拿轻放")),
                "pay_info", obj("transport_cost", cost, "prepayment_of_cash", "0", "prepayment_of_gasoline_card", "0",
                        "unload_cost", "0", "receipt_cost", "0"),
                "sender", obj("sender_name", a[1] + "发货点", "senderContacter", "刘经理", "sender_mobile", "13700000001",
                        "depart_detail", "物流园1号", "depart_city_id", a[3], "depart_lat", a[4], "depart_lng", a[5],
                        "depart1", a[0], "depart2", a[1], "depart3", a[2]),
                "receiver", obj("receiver_name", b[1] + "收货点", "receiverContacter", "黄先生", "receiver_mobile", "13700000003",
                        "destination_detail", "工业园2号", "destination_city_id", b[3], "destination_lat", b[4],
                        "destination_lng", b[5], "destination1", b[0], "destination2", b[1], "destination3", b[2]));
    }

    // ---- OWTB summary orders ----

    JsonObject newOwtb(String owner, String associatedNo, String whcd, JsonObject form, int children) {
        String n = seq();
        JsonObject g = newGoods(form, users.get(owner));
        goods.remove(str(g, "goods_id"));
        g.addProperty("sum_order_id", "s" + n);
        g.addProperty("associated_no", associatedNo);
        g.addProperty("associated_source_no", associatedNo);
        g.addProperty("whcd", whcd);
        g.addProperty("goods_count", String.valueOf(children));
        g.addProperty("transport_status", "0");
        g.addProperty("driver_name", "");
        g.addProperty("driver_mobile", "");
        g.add("truck_info", obj("truck_plate", ""));
        JsonArray kids = new JsonArray();
        for (int i = 0; i < children; i++) {
            String k = seq();
            kids.add(obj("order_id", "o" + k, "goods_id", "g" + k, "goods_no", "HY2024" + k, "sub_order_no", "ZD2024" + k,
                    "sender_info", g.getAsJsonObject("sender").deepCopy(),
                    "receiver_info", g.getAsJsonObject("receiver").deepCopy(),
                    "thridGoods_info", obj("cargo_type", str(form, "cargo_type"), "quantity", str(form, "quantity_max")),
                    "pickup_info", obj("create_time", ""), "unload_info", obj("create_time", ""),
                    "collect_cost", "0", "collect_status", "0", "receipt_list", new JsonArray(), "receipt_require", "0",
                    "paper_accept_status", "0"));
        }
        g.add("child_orders", kids);
        owtb.put("s" + n, g);
        seedQuotes(g);
        return g;
    }

    void owtbAssign(JsonObject o, JsonObject v, String cost) {
        assign(o, v, cost);
        o.addProperty("driver_name", str(v, "default_drivername"));
        o.addProperty("driver_mobile", str(v, "default_drivermobile"));
        o.add("truck_info", obj("truck_plate", str(v, "plate_number")));
    }
}
