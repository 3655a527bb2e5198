// Stands in for the platform backend's system side: uploads, session, home content, update, contracts, dictionaries,
// plus dev-only routes that play the counter-party (car owner, driver, platform staff).
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Pattern;

import static backend.State.num;
import static backend.State.obj;
import static backend.State.str;

class SystemHandlers {

    static void register(BackendServer s) {
        s.on("ycp/pbasic-server/qiniu/getbuckettokentoapp", SystemHandlers::token);
        s.on("ycp/pbasic-server/qiniu/getBucketTokenToAppModifyMobile", SystemHandlers::token);
        s.on("system/getsession", r -> obj("session_id", "s" + r.st.seq()));
        s.on("ycp/presource-server/advertising/shufflingofhome", r -> obj("list", GoodsHandlers.copies(r.st.banners)));
        s.on("ycp/presource-server/advertising/announcementofhome", r -> obj("list", GoodsHandlers.copies(r.st.notices)));
        s.on("ycp/presource-server/appupgrade/getappUpgrade", r -> obj(
                "version", r.st.appVersion != null ? r.st.appVersion : r.s("inno_version"),
                "download_address", r.st.base + Paths.APK.substring(1), "description", "修复已知问题，提升稳定性"));
        s.on("ycp/cuser-server/user/saveusergpsinfo", r -> {
            JsonObject fix = r.p.deepCopy();
            fix.addProperty("time", State.now());
            State.list(r.st.gps, r.uid()).add(fix);
            return obj();
        });
        s.on("ycp/corder-server/publicgoods/istransiting", r -> {
            boolean moving = false;
            for (JsonObject g : r.st.ownGoods(r.uid())) {
                moving |= num(str(g, "order_status")) == 5 || num(str(g, "order_status")) == 6;
            }
            return obj("status", moving ? "1" : "0", "is_transiting", moving);
        });
        s.on("ycp/corder-server/contract/modifysigningstatusfdd", r -> {
            GoodsHandlers.find(r, true).addProperty("contract_status", "1");
            return obj();
        });
        s.on("ycp/corder-server/contract/getcontractsignurlfdd", SystemHandlers::contractUrl);
        s.on("ycp/corder-server/contract/getcontracturlfdd", SystemHandlers::contractUrl);
        s.on("ycp/cuser-server/userapprovev150/getpersonverifyurl", r -> obj("url", r.st.base + "page/verify-" + r.uid() + ".html"));
        s.on("ycp/cuser-server/userapprovev150/commitcertificationstatus", r -> obj());
        s.on("ycp/presource-server/truckTypeInfo/pcgetAllTruckType", r -> obj(
                "truck_type_list", GoodsHandlers.copies(r.st.truckTypes), "truck_length_list", GoodsHandlers.copies(r.st.truckLengths)));
        s.on("ycp/presource-server/message/list", r -> {
            List<JsonObject> page = State.page(State.list(r.st.messages, r.uid()), r.page(), 10);
            JsonElement out = GoodsHandlers.copies(page);
            for (JsonObject m : page) {
                m.addProperty("read_status", "1");
            }
            return obj("list", out);
        });
        s.on("ycp/presource-server/share/getshareinfo", r -> obj("title", "货主端下载", "content", "发货找车，一键下单",
                "url", r.st.base + "page/share.html", "image_url", r.st.fileUrl("banner1.png")));
        s.on("ycp/ctruck-server/track/gettrackinfo", r -> obj("errcode", "20000", "errmsg", "轨迹服务未开通",
                "gatherInterval", "10", "packInterval", "30"));

        s.on("dev/advance", SystemHandlers::advance);
        s.on("dev/refuse", r -> {
            JsonObject g = GoodsHandlers.find(r, true);
            if (!"2".equals(str(g, "order_status"))) {
                throw new BackendServer.ApiError("E_GOODS_93", "订单状态已变更");
            }
            if ("1".equals(str(g, "is_directional"))) {
                g.addProperty("goods_status", "4");
                g.addProperty("order_status", "1");
            } else {
                g.addProperty("goods_status", "1");
                g.addProperty("order_status", "0");
            }
            State.touch(g);
            return obj();
        });
        s.on("dev/approve", r -> {
            r.user.addProperty("user_status", "2");
            r.user.addProperty("user_owner_status", "2");
            return obj();
        });
        s.on("dev/company", r -> {
            JsonObject c = r.st.companies.get(r.s("company_id", "companyId"));
            c = c != null ? c : r.st.companies.get(str(r.user, "company_id"));
            c.addProperty("status", r.s("status"));
            return obj();
        });
    }

    private static JsonElement token(BackendServer.Req r) {
        return obj("token", "up" + r.st.seq() + "-" + r.s("type"), "domain", r.st.base + Paths.FILES.substring(1),
                "upload_url", r.st.base + Paths.UPLOAD.substring(1));
    }

    private static JsonElement contractUrl(BackendServer.Req r) {
        JsonObject g = GoodsHandlers.find(r, false);
        return obj("url", r.st.base + "page/contract-" + str(g, "waybillNo") + ".html");
    }

    /** The counter-party's next step: the car owner accepts (2→4), the driver picks up (5→6). */
    private static JsonElement advance(BackendServer.Req r) {
        JsonObject g = GoodsHandlers.find(r, true);
        String os = str(g, "order_status");
        if (os.equals("2")) {
            g.addProperty("order_status", "4");
        } else if (os.equals("5")) {
            g.addProperty("order_status", "6");
        } else {
            throw new BackendServer.ApiError("E_GOODS_93", "订单状态已变更");
        }
        State.touch(g);
        return obj("order_status", str(g, "order_status"));
    }

    /** Stores an upload: multipart (field "file", optional "key") or the raw body. */
    static JsonObject upload(State st, byte[] body, String type) {
        String key = "";
        byte[] bytes = body;
        String ctype = type;
        if (type != null && type.startsWith("multipart/") && type.contains("boundary=")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split("--" + Pattern.quote(boundary))) {
                int h = part.indexOf("\r\n\r\n");
                if (h < 0) {
                    continue;
                }
                String head = part.substring(0, h);
                String content = part.substring(h + 4);
                content = content.endsWith("\r\n") ? content.substring(0, content.length() - 2) : content;
                if (head.contains("name=\"file\"")) {
                    bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                    int ct = head.toLowerCase().indexOf("content-type:");
                    ctype = ct < 0 ? "image/jpeg" : head.substring(ct + 13).trim().split("\r\n")[0];
                } else if (head.contains("name=\"key\"")) {
                    key = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                }
            }
        }
        key = st.store(key, ctype, bytes);
        return obj("key", key, "hash", "h" + key, "url", st.fileUrl(key));
    }
}
