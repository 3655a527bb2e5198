/*
 * Screen argument with one int mode, set by the constructor and read through getType.
 */
package com.peltevex.goods.user.model.extra;

import com.belnofen.common.model.extra.BaseExtra;

public class LookUpExtra extends BaseExtra {
    /**
     * 2 编辑已有抬头，其它为添加
     */
    private int type;

    public LookUpExtra(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
