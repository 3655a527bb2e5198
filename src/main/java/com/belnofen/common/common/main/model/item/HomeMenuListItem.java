/*
 * Row of menu entries for MenuListViewBinder; the list size sets the grid's column count.
 */
package com.belnofen.common.common.main.model.item;

import com.belnofen.common.view.multitytype.adapter.BaseItem;
import java.util.ArrayList;

public class HomeMenuListItem extends BaseItem {
    private ArrayList<HomeMenuItem> list;

    public HomeMenuListItem(ArrayList<HomeMenuItem> list) {
        this.list = list;
    }

    public ArrayList<HomeMenuItem> getList() {
        return list;
    }

    public void setList(ArrayList<HomeMenuItem> list) {
        this.list = list;
    }
}
