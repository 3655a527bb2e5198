/*
 * Display options for a goods owner's ID card, as a BaseExtra subtype. The two constructors fill
 * different fields: one sets the validity dates with the button flag, the other sets type with the
 * button flag.
 */
package com.peltevex.goods.user.model.extra;

import com.belnofen.common.model.extra.BaseExtra;

/**
 * 展示货主身份证
 */
public class GoodsIdCardExtra extends BaseExtra {
    private int type; // 身份证正反面
    private boolean showBtn;// 是否显示按钮
    private String BeginDate;// 有效期开始时间
    private String EndDate;// 有效期结束时间

    /**
     * type keeps its default 0 here.
     */
    public GoodsIdCardExtra(String beginDate, String endDate, boolean showBtn) {
        BeginDate = beginDate;
        EndDate = endDate;
        this.showBtn = showBtn;
    }

    /**
     * BeginDate and EndDate stay null here, so getBeginDate and getEndDate return null unless set
     * later.
     */
    public GoodsIdCardExtra(int type, boolean showBtn) {
        this.type = type;
        this.showBtn = showBtn;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isShowBtn() {
        return showBtn;
    }

    public void setShowBtn(boolean showBtn) {
        this.showBtn = showBtn;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }
}
