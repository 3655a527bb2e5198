/*
 * Holds the extra order details chosen on a form (goods, packing, loading, receipt and business
 * types, an image and a remark) and turns them into request values. getRemarks packs the remark
 * and image into a remark list, getRefreshNum maps the refresh flag to a code, and getDisplayText
 * builds a one-line summary. Each option field starts with a preset, so the summary works before
 * the user picks anything.
 */
package com.peltevex.goods.goods.model.extra;

import com.belnofen.common.common.order.model.bean.RemarkBean;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.resource.bean.OptionItem;
import com.belnofen.common.utils.StringUtils;

import java.util.ArrayList;

public class OtherInfoExtra extends BaseExtra {

    private OptionItem goodsType = new OptionItem("1", "普货"); //货物类别
    /**
     * The only option that starts with an empty id and name; it is not part of getDisplayText.
     */
    private OptionItem packageType = new OptionItem("", ""); //包装类别
    private OptionItem loadType = new OptionItem("1", "一装一卸"); //装卸方式
    private OptionItem invoiceType = new OptionItem("0", "纸质回单"); //回单类型
    private OptionItem businessType = new OptionItem("1", "干线普货运输");  //业务类型

    private String imgPath; //图片
    private String imgPathKey;
    private String remark; //备注

    private boolean isRefresh = false; //是否刷新

    /**
     * Always returns two entries: type "0" holding the remark, which may be null, and type "1"
     * holding the image reference.
     */
    public ArrayList<RemarkBean> getRemarks() {
        ArrayList<RemarkBean> remarkBeans = new ArrayList<>();
        remarkBeans.add(new RemarkBean("0", remark));

        // imgPathKey is used when it is not blank; otherwise imgPath is sent, and that may also be
        // null.
        if (StringUtils.isNotBlank(imgPathKey)) {
            remarkBeans.add(new RemarkBean("1", imgPathKey));
        } else {
            remarkBeans.add(new RemarkBean("1", imgPath));
        }


        return remarkBeans;
    }

    /**
     * Only two codes come out: "4" when the flag is set and "0" otherwise.
     */
    public String getRefreshNum() {
        return isRefresh ? "4" : "0";
    }

    /**
     * Joins the three option names with single spaces, so the presets give "普货 一装一卸 纸质回单". Setting
     * any of these three options to null makes this throw.
     */
    public String getDisplayText() {
        return getGoodsType().getName()
                + " " + getLoadType().getName()
                + " " + getInvoiceType().getName();
    }

    public OptionItem getBusinessType() {
        return businessType;
    }

    public void setBusinessType(OptionItem businessType) {
        this.businessType = businessType;
    }

    public String getImgPathKey() {
        return imgPathKey;
    }

    public void setImgPathKey(String imgPathKey) {
        this.imgPathKey = imgPathKey;
    }

    public OptionItem getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(OptionItem goodsType) {
        this.goodsType = goodsType;
    }

    public OptionItem getPackageType() {
        return packageType;
    }

    public void setPackageType(OptionItem packageType) {
        this.packageType = packageType;
    }

    public OptionItem getLoadType() {
        return loadType;
    }

    public void setLoadType(OptionItem loadType) {
        this.loadType = loadType;
    }

    public OptionItem getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(OptionItem invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public void setRefresh(boolean refresh) {
        isRefresh = refresh;
    }
}
