/*
 * Row holding the banners BannerBinder draws; the list is used as given and can be replaced
 * through setList.
 */
package com.belnofen.common.common.main.model.item;

import com.belnofen.common.model.bean.BannerBean;
import com.belnofen.common.view.multitytype.adapter.BaseItem;
import java.util.ArrayList;

public class BannerItem extends BaseItem {
    private ArrayList<BannerBean> list;

    public BannerItem(ArrayList<BannerBean> list) {
        this.list = list;
    }

    public ArrayList<BannerBean> getList() {
        return list;
    }

    public void setList(ArrayList<BannerBean> list) {
        this.list = list;
    }
}
