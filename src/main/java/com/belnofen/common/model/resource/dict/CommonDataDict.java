/*
 * Provides the fixed code-and-name option lists for the goods release form. Each list is built by
 * the list helper from alternating codes and names. Only the pay types are cached; every other
 * getter builds new items on each call.
 */
package com.belnofen.common.model.resource.dict;

import com.belnofen.common.model.resource.bean.OptionItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Built-in option lists of the goods release form.
 */
public class CommonDataDict {
    /**
     * Built on the first getsPayType call and reused afterwards, so check flags set on its items
     * persist for every caller.
     */
    private static List<OptionItem> sPayType;

    /** Pay types; the items are shared, so their check flags are too. */
    public static List<OptionItem> getsPayType() {
        if (sPayType == null) {
            sPayType = list("1", "到付", "2", "现付", "3", "混合付", "4", "回单付", "5", "月结");
        }
        return sPayType;
    }

    public static ArrayList<OptionItem> getGoodsTypeList() {
        return list("1", "普货", "2", "冷链", "3", "危险品", "4", "大件", "99", "其他");
    }

    public static ArrayList<OptionItem> getPackingTypeList() {
        return list("1", "纸箱", "2", "托盘", "3", "木箱", "4", "散装", "5", "袋装", "99", "其他");
    }

    public static ArrayList<OptionItem> getLoadTypeList() {
        return list("1", "一装一卸", "2", "一装多卸", "3", "多装一卸", "4", "多装多卸");
    }

    public static ArrayList<OptionItem> getBusinessTypeList() {
        return list("1", "干线普货运输", "2", "城市配送");
    }

    /**
     * Pairs arguments as code then name. Four arguments give two items, and an odd trailing
     * argument is ignored.
     */
    private static ArrayList<OptionItem> list(String... codeAndNames) {
        ArrayList<OptionItem> items = new ArrayList<>();
        for (int i = 0; i + 1 < codeAndNames.length; i += 2) {
            items.add(new OptionItem(codeAndNames[i], codeAndNames[i + 1]));
        }
        return items;
    }
}
