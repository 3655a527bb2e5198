/*
 * List row holding only the text that DialogListBinder shows.
 */
package com.belnofen.common.view.dialog.item;

import com.belnofen.common.view.multitytype.adapter.BaseItem;

public class DialogListItem extends BaseItem {

    private String text;

    public DialogListItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
