/*
 * Appends option names parsed from a JSON array string onto a caller-owned list.
 */
package com.belnofen.common.utils;

import com.belnofen.common.model.resource.bean.OptionItem;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

public class DataFormatFactory {

    /**
     * Adds one OptionItem per {"name": ..} entry of jsonArray.
     */
    public static void putDataIntoMemoryList(ArrayList<OptionItem> list, String jsonArray) {
        try {
            JSONArray array = new JSONArray(jsonArray);
            for (int i = 0; i < array.length(); i++) {
                // optString yields "" when an entry has no "name".
                list.add(new OptionItem(array.getJSONObject(i).optString("name")));
            }
        } catch (JSONException e) {
            // On a parse error, items added before the bad entry stay in the list and the rest are
            // skipped.
            Logger.e("DataFormatFactory", e.toString());
        }
    }
}
