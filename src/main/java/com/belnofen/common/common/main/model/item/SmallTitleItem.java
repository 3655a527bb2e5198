/*
 * Section heading row; its title is the only text SmallTitleBinder shows.
 */
package com.belnofen.common.common.main.model.item;

import com.belnofen.common.view.multitytype.adapter.BaseItem;

public class SmallTitleItem extends BaseItem {
    private String title;

    public SmallTitleItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
