/*
 * Maps ids "1" upward onto the fixed TYPES and LENGTHS arrays through nameOf. It wraps each result
 * in a new info object with selected false. The getAll methods produce one entry per array
 * element, in array order.
 */
package com.belnofen.common.model.resource.dict;

import com.belnofen.common.model.resource.bean.TruckLengthInfo;
import com.belnofen.common.model.resource.bean.TruckTypeInfo;
import com.belnofen.common.model.resource.bean.TypeAndLengthDad;

import java.util.ArrayList;
import java.util.List;

/**
 * Built-in truck type and length dictionary, by id. An unknown id keeps the id as its name.
 */
public class TruckDataDict {
    private static final String[] TYPES = {"平板", "高栏", "厢式", "冷藏", "危险品"};
    private static final String[] LENGTHS = {"4.2米", "6.8米", "9.6米", "13米", "17.5米"};

    public static TruckTypeInfo getTruckTypeById(String id) {
        return new TruckTypeInfo(id, nameOf(TYPES, id));
    }

    public static TruckLengthInfo getTruckLengthById(String id) {
        return new TruckLengthInfo(id, nameOf(LENGTHS, id));
    }

    public static List<TypeAndLengthDad> getAllTruckType() {
        List<TypeAndLengthDad> list = new ArrayList<>();
        // Ids run from "1" to the array length, matching nameOf, so five entries are produced.
        for (int i = 1; i <= TYPES.length; i++) {
            list.add(getTruckTypeById(String.valueOf(i)));
        }
        return list;
    }

    public static List<TypeAndLengthDad> getAllTruckLength() {
        List<TypeAndLengthDad> list = new ArrayList<>();
        for (int i = 1; i <= LENGTHS.length; i++) {
            list.add(getTruckLengthById(String.valueOf(i)));
        }
        return list;
    }

    /** Ids count from "1". */
    private static String nameOf(String[] names, String id) {
        // Linear scan: id "3" matches i = 2, giving the third name. An id outside "1" to the
        // length, such as "9", returns the id itself, and a null id yields a null name.
        for (int i = 0; i < names.length; i++) {
            if (String.valueOf(i + 1).equals(id)) {
                return names[i];
            }
        }
        return id;
    }
}
