/*
 * A plain BaseItem data holder with string fields for a car owner's id, name and icon URL, plus a
 * mobile number, a goods id and a volume. Each field has a getter and a setter, and neither one
 * checks or changes the value.
 */
package com.belnofen.common.common.goods.model.item;

import com.belnofen.common.view.multitytype.adapter.BaseItem;

public class CallItem extends BaseItem {

    private String mobile;
    private String carowner_id;
    private String goods_id;
    private String carowner_icon_url;
    private String carowner_name;
    /**
     * Volume is a String like every other field here, so nothing parses it as a number or attaches
     * a unit.
     */
    private String volume;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCarowner_id() {
        return carowner_id;
    }

    public void setCarowner_id(String carowner_id) {
        this.carowner_id = carowner_id;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getCarowner_icon_url() {
        return carowner_icon_url;
    }

    public void setCarowner_icon_url(String carowner_icon_url) {
        this.carowner_icon_url = carowner_icon_url;
    }

    public String getCarowner_name() {
        return carowner_name;
    }

    public void setCarowner_name(String carowner_name) {
        this.carowner_name = carowner_name;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }
}
