// Stands in for the platform backend's user side: login, user state, real-name and owner auth, company, wallet.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

import static backend.State.first;
import static backend.State.obj;
import static backend.State.str;

class UserHandlers {

    static void register(BackendServer s) {
        s.on("ycp/cuser-server/user/sendlogincode", UserHandlers::sendCode);
        s.on("ycp/cuser-server/user/sendcode", UserHandlers::sendCode);
        s.on("ycp/cuser-server/user/login", UserHandlers::login);
        s.on("ycp/cuser-server/user/getuserstate", r -> userView(r));
        s.on("ycp/cuser-server/user/modifymobile", UserHandlers::modifyMobile);
        s.on("ycp/cuser-server/user/updateheadpic", UserHandlers::headPic);
        s.on("ycp/cuser-server/user/accountverifysecond", r -> {
            r.st.smsCodes.put(str(r.user, "mobile"), State.DEV_CODE);
            return obj("success", true, "msg", "验证码已发送");
        });
        s.on("ycp/cuser-server/user/accountverifythird", UserHandlers::cancelAccount);
        s.on("ycp/cuser-server/user/getusernamebymobile", r -> {
            JsonObject u = r.st.userByMobile(r.s("mobile", "phone"));
            if (u == null) {
                throw new BackendServer.ApiError("1017", "该手机号未在平台注册");
            }
            return obj("user_id", str(u, "user_id"), "user_name", str(u, "user_name"), "mobile", str(u, "mobile"));
        });
        s.on("ycp/cuser-server/wallet/openwalletaccount", r -> {
            r.user.addProperty("wallet_status", "1");
            return obj("code", "1");
        });
        s.on("ycp/cuser-server/wallet/selectpawalletaccount", r -> obj("isOpen", r.user.get("wallet_status_pingan").getAsBoolean()));
        s.on("ycp/cuser-server/wallet/openpawalletaccount", r -> {
            r.user.addProperty("wallet_status_pingan", true);
            return obj("code", "1");
        });

        s.on("ycp/cuser-server/userapprovev150/getapproveinfo", UserHandlers::authInfo);
        s.on("ycp/cuser-server/userapprovev150/faceidinit", r -> obj("code", "1", "msg", "ok", "token", "face" + r.st.seq(),
                "appId", "app", "orderNo", "o" + r.st.seq(), "sign", "s", "faceId", "f" + r.st.seq(), "nonce", "n",
                "userId", r.uid(), "keyLicence", "k"));
        s.on("ycp/cuser-server/userapprovev150/approveauthv150", UserHandlers::realAuth);
        s.on("ycp/cuser-server/userapprovev150/approvecompany", UserHandlers::ownerAuth);
        s.on("ycp/cuser-server/userapprovev11/checkidcardisbind", UserHandlers::checkIdCard);
        s.on("ycp/cuser-server/userapprovev150/getuserocrinfo", r -> {
            JsonObject id = ocr(r);
            return obj("ocrSign", str(id, "ocrSign"), "name", str(id, "name"), "idcard", str(id, "idcard_no"),
                    "start_date", str(id, "startDate"), "end_date", str(id, "endDate"), "address", str(id, "address"),
                    "sex", "2".equals(str(id, "sex")) ? "女" : id.has("sex") ? "男" : "", "issue", str(id, "issue"));
        });
        s.on("ycp/cuser-server/userapprovev188/getuserocrinfov188", r -> {
            JsonObject id = ocr(r);
            return obj("ocrIdCardFace", obj("name", str(id, "name"), "num", str(id, "idcard_no")),
                    "ocrIdCardBack", obj("start_date", str(id, "startDate"), "end_date", str(id, "endDate")));
        });
        s.on("ycp/cuser-server/userapprovev188/idCardAlteration", r -> {
            JsonObject c = r.p.deepCopy();
            c.addProperty("auditStatus", 1);
            r.user.add("_idchange", c);
            return obj();
        });
        s.on("ycp/cuser-server/userapprovev188/idCardAlterationInfo", UserHandlers::idRecord);
        s.on("ycp/cuser-server/userapprovev153/getpersonverifyurl", r -> obj("url", r.st.base + "page/verify-" + r.uid() + ".html"));

        s.on("ycp/cuser-server/thirdpartycompany/getthirdpartycompany", r -> {
            JsonObject c = r.st.companies.get(first(str(r.user, "company_id"), str(r.user, "invite_company_id")));
            return c == null ? obj("companyId", "", "companyName", "", "companyAddress", "", "companyPhone", "") : c.deepCopy();
        });
        s.on("ycp/cuser-server/goodsownerconfirm/updateconfirmstatus", UserHandlers::invite);
        s.on("ycp/cuser-server/goodsownerconfirm/quitCompanyOwner", r -> {
            JsonObject u = r.user;
            u.addProperty("isconfirm", false);
            u.addProperty("isconfirmValue", "0");
            u.addProperty("company_id", "");
            u.addProperty("dept_id", "");
            u.addProperty("companyName", "");
            u.addProperty("invite_company_id", "");
            return obj();
        });
        s.on("ycp/cuser-server/thirdparty/pcCompanyStatus", r -> {
            JsonObject c = r.st.companies.get(str(r.user, "company_id"));
            return obj("status", c == null ? "1" : str(c, "status"), "companyId", str(r.user, "company_id"));
        });
    }

    static JsonObject userView(BackendServer.Req r) {
        JsonObject v = new JsonObject();
        for (Map.Entry<String, JsonElement> e : r.user.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                v.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        boolean unread = false;
        for (JsonObject m : State.list(r.st.messages, r.uid())) {
            unread |= "0".equals(str(m, "read_status"));
        }
        v.addProperty("messageState", unread);
        return v;
    }

    private static JsonElement sendCode(BackendServer.Req r) {
        String mobile = r.s("mobile", "phone", "user_mobile");
        if (mobile.length() != 11) {
            throw new BackendServer.ApiError("1001", "请输入正确的手机号");
        }
        r.st.smsCodes.put(mobile, State.DEV_CODE);
        return obj("mobile", mobile);
    }

    private static void checkCode(BackendServer.Req r, String mobile) {
        String code = r.s("code", "captcha", "verify_code", "sms_code", "verifyCode");
        if (!code.equals(r.st.smsCodes.getOrDefault(mobile, State.DEV_CODE))) {
            throw new BackendServer.ApiError("1002", "验证码错误");
        }
    }

    private static JsonElement login(BackendServer.Req r) {
        String mobile = r.s("mobile", "phone", "user_mobile");
        checkCode(r, mobile);
        JsonObject u = r.st.userByMobile(mobile);
        if (u != null && u.get("cancelled").getAsBoolean()) {
            throw new BackendServer.ApiError("1003", "该账号已注销");
        }
        if (u == null) {
            u = obj("user_id", "u" + r.st.seq(), "mobile", mobile, "user_name", "用户" + mobile.substring(7),
                    "icon_head_url", "", "user_status", "0", "user_owner_status", "0", "isOWTB", false,
                    "isconfirm", false, "isconfirmValue", "0", "company_id", "", "dept_id", "", "companyName", "",
                    "wallet_status", "0", "wallet_status_pingan", false, "messageState", false, "role", "goods",
                    "cancelled", false, "user_status_remark", "", "user_auth_remark", "");
            r.st.users.put(str(u, "user_id"), u);
        }
        String token = "t" + r.st.seq();
        r.st.sessions.put(token, u);
        JsonObject v = userView(new BackendServer.Req(r.path, r.p, u, r.st));
        v.addProperty("token", token);
        return v;
    }

    private static JsonElement modifyMobile(BackendServer.Req r) {
        String mobile = r.s("mobile", "phone", "new_mobile");
        checkCode(r, mobile);
        if (r.st.userByMobile(mobile) != null) {
            throw new BackendServer.ApiError("1004", "该手机号已被注册");
        }
        r.user.addProperty("mobile", mobile);
        return obj("mobile", mobile);
    }

    private static JsonElement headPic(BackendServer.Req r) {
        String url = r.st.fileUrl(r.s("headUrl", "head_url", "icon_head_url", "url", "key"));
        r.user.addProperty("icon_head_url", url);
        return obj("headUrl", url);
    }

    private static JsonElement cancelAccount(BackendServer.Req r) {
        checkCode(r, str(r.user, "mobile"));
        r.user.addProperty("cancelled", true);
        r.st.sessions.values().removeIf(u -> u == r.user);
        return obj("success", true, "msg", "账号已注销");
    }

    private static JsonElement authInfo(BackendServer.Req r) {
        JsonObject u = r.user;
        JsonObject p = u.has("_person") ? u.getAsJsonObject("_person").deepCopy() : new JsonObject();
        p.addProperty("user_status", str(u, "user_status"));
        p.addProperty("user_status_remark", str(u, "user_status_remark"));
        p.addProperty("idCardValidityTerm", u.has("_idchange"));
        p.addProperty("image_idcard_fort_url", r.st.fileUrl(str(p, "image_idcard_fort_key")));
        p.addProperty("image_idcard_oppsite_url", r.st.fileUrl(str(p, "image_idcard_oppsite_key")));
        p.add("idCard", obj("name", str(p, "name"), "num", str(p, "idcard_no"), "sex", str(p, "sex"),
                "beginDate", str(p, "startDate"), "endDate", str(p, "endDate"), "idCardAddress", str(p, "address"),
                "idCardIssue", str(p, "issue")));
        JsonObject o = u.has("_owner") ? u.getAsJsonObject("_owner").deepCopy() : new JsonObject();
        o.addProperty("user_owner_atatus", str(u, "user_owner_status"));
        o.addProperty("user_auth_remark", str(u, "user_auth_remark"));
        for (String t : new String[]{"business", "certificate", "card", "title"}) {
            o.addProperty("shipper_" + t + "_img_url", r.st.fileUrl(str(o, "shipper_" + t + "_img_key")));
        }
        return obj("getApproveAuth", p, "getApproveOwner", o);
    }

    private static JsonElement realAuth(BackendServer.Req r) {
        JsonObject p = r.p.deepCopy();
        p.addProperty("startDate", first(str(p, "startDate"), str(p, "start_date"), str(p, "beginDate")));
        p.addProperty("endDate", first(str(p, "endDate"), str(p, "end_date")));
        String owner = r.st.idCards.get(str(p, "idcard_no"));
        if (owner != null && !owner.equals(r.uid())) {
            throw new BackendServer.ApiError("1005", "该身份证已被其他账号绑定");
        }
        r.st.idCards.put(str(p, "idcard_no"), r.uid());
        r.user.add("_person", p);
        r.user.addProperty("user_name", first(str(p, "name"), str(r.user, "user_name")));
        r.user.addProperty("user_status", "2");
        r.user.addProperty("user_status_remark", "");
        return obj();
    }

    private static JsonElement ownerAuth(BackendServer.Req r) {
        r.user.add("_owner", r.p.deepCopy());
        r.user.addProperty("user_owner_status", "1");
        r.user.addProperty("user_auth_remark", "");
        return obj();
    }

    private static JsonElement checkIdCard(BackendServer.Req r) {
        for (String v : r.values()) {
            String owner = r.st.idCards.get(v);
            if (owner != null && !owner.equals(r.uid())) {
                String m = str(r.st.users.get(owner), "mobile");
                return obj("idCardMsg", "该身份证已被绑定", "mobileMsg", m.substring(0, 3) + "****" + m.substring(7));
            }
        }
        return obj("idCardMsg", "", "mobileMsg", "");
    }

    /** Reads an id card from two uploaded images: the caller's identity, empty when an image is missing. */
    private static JsonObject ocr(BackendServer.Req r) {
        if (!stored(r, r.s("image_idcard_fort_key")) || !stored(r, r.s("image_idcard_oppsite_key"))) {
            return new JsonObject();
        }
        if (r.user.has("_person")) {
            return r.user.getAsJsonObject("_person");
        }
        String m = str(r.user, "mobile");
        return obj("ocrSign", "ocr" + r.st.seq(), "name", str(r.user, "user_name"), "idcard_no", "11010519900101" + m.substring(7),
                "startDate", "2020-01-01", "endDate", "2040-01-01", "address", "北京市朝阳区", "sex", "1", "issue", "北京市公安局朝阳分局");
    }

    /** The uploader hands the app the file's url, which the app then sends as its key. */
    private static boolean stored(BackendServer.Req r, String key) {
        return r.st.files.containsKey(key.substring(key.lastIndexOf('/') + 1));
    }

    private static JsonElement idRecord(BackendServer.Req r) {
        JsonObject c = r.user.has("_idchange") ? r.user.getAsJsonObject("_idchange") : null;
        JsonObject p = r.user.has("_person") ? r.user.getAsJsonObject("_person") : new JsonObject();
        return obj("idCard_face_image_url", r.st.fileUrl(c != null ? str(c, "idCard_face_image_key") : str(p, "image_idcard_fort_key")),
                "idCard_back_image_url", r.st.fileUrl(c != null ? str(c, "idCard_back_image_key") : str(p, "image_idcard_oppsite_key")),
                "dateBegin", c != null ? str(c, "dateBegin") : str(p, "startDate"),
                "dateEnd", c != null ? str(c, "dateEnd") : str(p, "endDate"),
                "idCardValidityTerm", obj("auditStatus", c != null ? c.get("auditStatus").getAsInt() : 0,
                        "msg", c != null ? "证件变更审核中" : ""),
                "roadValidityTerm", false, "carLicenseValidityTerm", false);
    }

    private static JsonElement invite(BackendServer.Req r) {
        String answer = r.s("isconfirm", "status");
        JsonObject u = r.user;
        JsonObject c = r.st.companies.get(str(u, "invite_company_id"));
        if (c == null) {
            throw new BackendServer.ApiError("1006", "邀请已失效");
        }
        u.addProperty("isconfirmValue", answer);
        u.addProperty("isconfirm", "2".equals(answer));
        if ("2".equals(answer)) {
            u.addProperty("company_id", str(c, "companyId"));
            u.addProperty("dept_id", "d1");
            u.addProperty("companyName", str(c, "companyName"));
        }
        return obj();
    }
}
