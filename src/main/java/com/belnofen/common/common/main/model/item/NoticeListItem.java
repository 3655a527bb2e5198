/*
 * Row of notices for MarqueeViewBinder, which shows each content and reports the bean at the
 * tapped index.
 */
package com.belnofen.common.common.main.model.item;

import com.belnofen.common.common.main.model.bean.NoticeBean;
import com.belnofen.common.view.multitytype.adapter.BaseItem;
import java.util.ArrayList;

public class NoticeListItem extends BaseItem {
    private ArrayList<NoticeBean> list;

    public NoticeListItem(ArrayList<NoticeBean> list) {
        this.list = list;
    }

    public ArrayList<NoticeBean> getList() {
        return list;
    }

    public void setList(ArrayList<NoticeBean> list) {
        this.list = list;
    }
}
