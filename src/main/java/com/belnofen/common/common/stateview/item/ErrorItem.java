/*
 * An item extending BaseItem that carries an error message and an optional image resource, so an
 * error state can be passed around as an item.
 */
package com.belnofen.common.common.stateview.item;

import com.belnofen.common.view.multitytype.adapter.BaseItem;

public class ErrorItem extends BaseItem {

    private String errorStr;
    /**
     * -1 stands for no resource; only the two-argument constructor or setErrorRes replaces it.
     */
    private int errorRes = -1;

    public ErrorItem(String errorStr) {
        this.errorStr = errorStr;
    }

    public ErrorItem( String errorStr, int errorRes) {
        this.errorStr = errorStr;
        this.errorRes = errorRes;
    }

    public String getErrorStr() {
        return errorStr;
    }

    public void setErrorStr(String errorStr) {
        this.errorStr = errorStr;
    }

    public int getErrorRes() {
        return errorRes;
    }

    public void setErrorRes(int errorRes) {
        this.errorRes = errorRes;
    }

}
