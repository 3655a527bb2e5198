// Stands in for the platform backend's car side: car search, familiar cars, own cars, blacklist.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.State.obj;
import static backend.State.str;

class CarHandlers {
    private static final String T = "ycp/ctruck-server/truck/";

    static void register(BackendServer s) {
        s.on(T + "queryvehicleinfostatuspaging", CarHandlers::findCar);
        s.on(T + "queryvehicleknowellpaging", r -> {
            String text = r.s("condition");
            List<JsonObject> out = new ArrayList<>();
            for (String id : State.set(r.st.familiar, r.uid())) {
                JsonObject v = r.st.vehicles.get(id);
                String keys = str(v, "plate_number") + str(v, "vehicle_ownername") + str(v, "vehicle_ownermobile") + str(v, "default_drivername");
                if (keys.contains(text)) {
                    out.add(r.st.carItem(v, r.uid()));
                }
            }
            return obj("vehicleknowellList", BackendServer.arr(State.page(out, r.page(), 10)));
        });
        s.on(T + "queryuservehiclebymobile", r -> {
            JsonObject u = r.st.userByMobile(r.s("mobile"));
            if (u == null) {
                throw new BackendServer.ApiError("1017", "该手机号未在平台注册，已发送邀请");
            }
            List<JsonObject> out = cars(r, str(u, "user_id"));
            if (out.isEmpty()) {
                throw new BackendServer.ApiError("1025", "该用户暂无车辆，已发送邀请");
            }
            return obj("vehicleinfoList", BackendServer.arr(State.page(out, r.page(), 10)));
        });
        s.on(T + "queryownvehicle", r -> {
            List<JsonObject> out = cars(r, r.uid());
            return obj("list", BackendServer.arr(out), "vehicleinfoList", BackendServer.arr(out));
        });
        s.on(T + "receivevehicleknowell", r -> {
            State.set(r.st.familiar, r.uid()).add(vehicle(r).get("id").getAsString());
            return obj();
        });
        s.on(T + "deletevehicleknowell", r -> {
            State.set(r.st.familiar, r.uid()).remove(vehicle(r).get("id").getAsString());
            return obj();
        });

        String b = "ycp/cuser-server/blacklist/";
        s.on(b + "getAll", r -> {
            List<JsonObject> out = new ArrayList<>();
            for (String id : State.set(r.st.blacklist, r.uid())) {
                JsonObject u = r.st.users.get(id);
                out.add(obj("userId", id, "userName", str(u, "user_name"), "mobile", str(u, "mobile")));
            }
            return obj("items", BackendServer.arr(out));
        });
        s.on(b + "add", r -> {
            String id = r.s("targetUserId", "target_user_id", "user_id");
            if (!r.st.users.containsKey(id) || id.equals(r.uid())) {
                throw new BackendServer.ApiError("1017", "用户不存在");
            }
            State.set(r.st.blacklist, r.uid()).add(id);
            return obj();
        });
        s.on(b + "delete", r -> {
            State.set(r.st.blacklist, r.uid()).remove(r.s("targetUserId", "target_user_id", "user_id"));
            return obj();
        });
    }

    private static JsonObject vehicle(BackendServer.Req r) {
        JsonObject v = r.st.vehicle(r.s("vehicle_uuid", "id", "truck_id", "vehicle_id"));
        if (v == null) {
            throw new BackendServer.ApiError("1011", "车辆不存在");
        }
        return v;
    }

    private static List<JsonObject> cars(BackendServer.Req r, String owner) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : r.st.vehicles.values()) {
            if (str(v, "vehicle_owner_id").equals(owner)) {
                out.add(r.st.carItem(v, r.uid()));
            }
        }
        return out;
    }

    /** Matches an id filter ("" or "0" = any; else a comma list of ids). */
    private static boolean ids(String filter, String id) {
        return filter.isEmpty() || filter.equals("0") || ("," + filter + ",").contains("," + id + ",");
    }

    /** Matches an area code: "", "0" and "100000" = any; a province or city code covers its districts. */
    private static boolean area(String filter, String code) {
        String f = filter.replaceAll("0+$", "");
        return filter.isEmpty() || filter.equals("0") || filter.equals("100000") || code.startsWith(f);
    }

    private static JsonElement findCar(BackendServer.Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : r.st.vehicles.values()) {
            if (!str(v, "vehicle_owner_id").equals(r.uid()) && ids(r.s("vehicle_type"), str(v, "vehicle_type"))
                    && ids(r.s("vehicle_length"), str(v, "vehicle_length")) && area(r.s("adcode"), str(v, "adcode"))
                    && area(r.s("ltadcode"), str(v, "ltadcode"))) {
                out.add(r.st.carItem(v, r.uid()));
            }
        }
        return obj("vehicleinfoList", BackendServer.arr(State.page(out, r.page(), 10)));
    }
}
