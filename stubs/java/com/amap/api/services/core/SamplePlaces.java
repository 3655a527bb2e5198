// Part of the AMap search stand-in: the small place list that POI search and geocoding answer from.
package com.amap.api.services.core;

import java.util.ArrayList;
import java.util.List;

public class SamplePlaces {
    // name, address, province, city, district, adcode, latitude, longitude
    private static final String[][] PLACES = {
            {"天安门", "东长安街", "北京市", "北京市", "东城区", "110101", "39.908722", "116.397499"},
            {"故宫博物院", "景山前街4号", "北京市", "北京市", "东城区", "110101", "39.916345", "116.397155"},
            {"中国国家博物馆", "东长安街16号", "北京市", "北京市", "东城区", "110101", "39.905136", "116.401398"},
            {"人民大会堂", "西长安街", "北京市", "北京市", "西城区", "110102", "39.903578", "116.392887"},
            {"北京西站", "莲花池东路118号", "北京市", "北京市", "丰台区", "110106", "39.894900", "116.321400"},
            {"上海站", "秣陵路303号", "上海市", "上海市", "静安区", "310106", "31.249600", "121.455700"},
            {"外滩", "中山东一路", "上海市", "上海市", "黄浦区", "310101", "31.240100", "121.490400"},
            {"广州南站", "南站北路", "广东省", "广州市", "番禺区", "440113", "22.989700", "113.269000"},
            {"广州塔", "阅江西路222号", "广东省", "广州市", "海珠区", "440105", "23.106400", "113.324500"},
    };

    public static List<PoiItem> all() {
        List<PoiItem> items = new ArrayList<>();
        for (String[] p : PLACES) {
            items.add(new PoiItem(p[0], p[1], p[2], p[3], p[4], p[5],
                    new LatLonPoint(Double.parseDouble(p[6]), Double.parseDouble(p[7]))));
        }
        return items;
    }

    /** True when the city filter is empty or names the item's city ("北京" or "北京市"). */
    public static boolean inCity(PoiItem item, String city) {
        return city == null || city.isEmpty() || item.getCityName().contains(city) || city.contains(item.getCityName());
    }
}
