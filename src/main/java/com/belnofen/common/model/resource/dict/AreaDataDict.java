/*
 * Parses the static AREAS rows into an adcode-keyed map on the first lookup. It builds three-level
 * AreaInfo objects by deriving parent codes from the code's digits, and lists children the same
 * way. Each lookup returns a new CityItem, so callers may change results without affecting the
 * table.
 */
package com.belnofen.common.model.resource.dict;

import com.belnofen.common.model.resource.bean.AreaInfo;
import com.belnofen.common.model.resource.bean.CityItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Built-in area table keyed by adcode: "xx0000" is a province, "xxxx00" a city, any other
 * code a district. "100000" stands for the whole country.
 */
public class AreaDataDict {
    private static final String[] AREAS = {
            "100000,全国,39.904989,116.405285",
            "110000,北京市,39.904989,116.405285",
            "110100,北京市,39.904989,116.405285",
            "110105,朝阳区,39.921489,116.486409",
            "110108,海淀区,39.956074,116.310316",
            "310000,上海市,31.231706,121.472644",
            "310100,上海市,31.231706,121.472644",
            "310115,浦东新区,31.245944,121.567706",
            "330000,浙江省,30.287459,120.153576",
            "330100,杭州市,30.287459,120.153576",
            "330106,西湖区,30.272934,120.147376",
            "440000,广东省,23.125178,113.280637",
            "440100,广州市,23.125178,113.280637",
            "440106,天河区,23.135589,113.361597",
            "440300,深圳市,22.547000,114.085947",
            "440305,南山区,22.531221,113.929430",
    };
    /**
     * Null until the first getCityItem call builds it. The LinkedHashMap keeps the AREAS order,
     * which getSubAreas returns.
     */
    private static Map<String, String[]> sAreas;

    private static CityItem getCityItem(String adCode) {
        if (sAreas == null) {
            sAreas = new LinkedHashMap<>();
            for (String area : AREAS) {
                // Each row splits into code, name, latitude and longitude, in that order.
                String[] fields = area.split(",");
                sAreas.put(fields[0], fields);
            }
        }
        String[] fields = sAreas.get(adCode);
        if (fields == null) {
            return null;
        }
        CityItem item = new CityItem(fields[1]);
        item.setAdcode(fields[0]);
        item.setLatitude(fields[2]);
        item.setLongitude(fields[3]);
        return item;
    }

    /** Null when the code is not in the table. */
    public static AreaInfo getAreaInfoByAdCode(String adCode) {
        // Rejects null, codes that are not six characters long, and codes missing from the table.
        if (adCode == null || adCode.length() != 6 || getCityItem(adCode) == null) {
            return null;
        }
        // Example: "110105" gives province "110000" and city "110100", and then also a third
        // level. "110000" has city code equal to province, so only the first level is set. A city
        // code missing from the table leaves the second level null.
        String provinceCode = adCode.substring(0, 2) + "0000";
        String cityCode = adCode.substring(0, 4) + "00";
        AreaInfo info = new AreaInfo();
        info.setFirstLevel(getCityItem(provinceCode));
        if (!cityCode.equals(provinceCode)) {
            info.setSecondLevel(getCityItem(cityCode));
        }
        if (!adCode.equals(cityCode)) {
            info.setThirdLevel(getCityItem(adCode));
        }
        return info;
    }

    /** The areas one level below parentCode; "100000" gives the provinces. */
    public static List<CityItem> getSubAreas(String parentCode) {
        // Called only to make sure sAreas is built. Without it the loop below would run on a null
        // map.
        getCityItem(parentCode);
        List<CityItem> result = new ArrayList<>();
        for (String code : sAreas.keySet()) {
            // Example: "330106" has parent "330100", "330100" has parent "330000", and "330000"
            // has parent "100000". "100000" maps to itself and is excluded below, so "100000"
            // yields the provinces.
            String parent = code.endsWith("0000") ? "100000" : code.endsWith("00") ? code.substring(0, 2) + "0000" : code.substring(0, 4) + "00";
            if (parent.equals(parentCode) && !code.equals(parentCode)) {
                result.add(getCityItem(code));
            }
        }
        return result;
    }
}
