/*
 * Carries one flag, isShowHistory; its false initializer is always replaced, because the only
 * constructor assigns the caller's value.
 */
package com.peltevex.goods.user.model.extra;

import com.belnofen.common.model.extra.BaseExtra;

public class InvoiceExtra extends BaseExtra {

    private boolean isShowHistory = false;

    public InvoiceExtra(boolean isShowHistory) {
        this.isShowHistory = isShowHistory;
    }

    public boolean isShowHistory() {
        return isShowHistory;
    }

    public void setShowHistory(boolean showHistory) {
        isShowHistory = showHistory;
    }
}
