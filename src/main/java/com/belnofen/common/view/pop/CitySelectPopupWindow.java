/*
 * Shows a focusable drop-down list of areas below an anchor and goes down the area hierarchy one
 * level per tap. showLevel fills the parallel shown list and adapter for a parent code, optionally
 * heading them with the parent itself. onPick either descends into an item that has sub-areas or
 * dismisses the popup and posts the chosen area on the bus. Both lists are rebuilt together, so a
 * list position always maps to the same CityItem.
 */
package com.belnofen.common.view.pop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.belnofen.common.manager.event.BusManager;
import com.belnofen.common.model.resource.bean.CityItem;
import com.belnofen.common.model.resource.dict.AreaDataDict;
import com.belnofen.common.model.resource.event.AreaSelectedData;

import java.util.ArrayList;
import java.util.List;

/**
 * Province, city, district picker below an anchor. The pick is posted on the bus as
 * AreaSelectedData.
 */
public class CitySelectPopupWindow {
    /**
     * Code of the root level that the popup opens on.
     */
    private static final String COUNTRY = "100000";
    private final List<CityItem> shown = new ArrayList<>();
    private PopupWindow popupWindow;
    private ArrayAdapter<String> adapter;
    /**
     * Code of the level currently listed. onPick uses it to tell the parent row from its children.
     */
    private String parentCode;
    private boolean showCountry;
    private boolean selectProvince;
    private boolean selectCity;

    /**
     * showCountry offers the whole country above the provinces; selectProvince / selectCity let a
     * province or a city be picked without going down to a district.
     */
    public void showCitySelectPopupWindow(Activity activity, View anchor, boolean showCountry, boolean selectProvince, boolean selectCity) {
        this.showCountry = showCountry;
        this.selectProvince = selectProvince;
        this.selectCity = selectCity;
        ListView listView = new ListView(activity);
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onPick(shown.get(position)));
        popupWindow = new PopupWindow(listView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        showLevel(COUNTRY);
        popupWindow.showAsDropDown(anchor);
    }

    private void showLevel(String code) {
        parentCode = code;
        shown.clear();
        // The root uses showCountry, a code ending in 0000 uses selectProvince, and any other code
        // uses selectCity. When the flag is true, the parent area heads the list so it can be
        // chosen itself.
        boolean pickParent = COUNTRY.equals(code) ? showCountry : code.endsWith("0000") ? selectProvince : selectCity;
        if (pickParent) {
            shown.add(AreaDataDict.getAreaInfoByAdCode(code).getLastCityItem());
        }
        shown.addAll(AreaDataDict.getSubAreas(code));
        adapter.clear();
        for (CityItem item : shown) {
            adapter.add(item.getCityName());
        }
    }

    private void onPick(CityItem item) {
        String code = item.getAdcode();
        // The parent row, or an area without sub-areas, is a final pick. Any other tap descends a
        // level and keeps the popup open.
        if (!code.equals(parentCode) && !AreaDataDict.getSubAreas(code).isEmpty()) {
            showLevel(code);
            return;
        }
        popupWindow.dismiss();
        BusManager.getBus().post(new AreaSelectedData(AreaDataDict.getAreaInfoByAdCode(code)));
    }
}
