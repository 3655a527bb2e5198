/*
 * Stored address entry, all as strings: contact name and mobile, detail text, three area levels,
 * coordinates and area code. getAreaInfo rebuilds these into an AreaInfo. AddAddressParam copies
 * the same fields when an entry is saved.
 */
package com.peltevex.goods.goods.model.item;

import com.belnofen.common.model.resource.bean.AreaInfo;
import com.belnofen.common.model.resource.bean.CityItem;
import com.belnofen.common.view.multitytype.adapter.BaseItem;

/**
 * 常用地址
 */
public class AddressItem extends BaseItem {

    /**
     * Read-only here. AddAddressParam takes the entry id as a separate argument instead of reading
     * this field.
     */
    private String addressbook_id;
    private String user_name;
    private String senderContacter;
    private String owner_mobile;
    private String address_detaile;
    /**
     * Becomes the adcode of the third area level in getAreaInfo.
     */
    private String addresscity_id;
    private String depart_lat;
    private String depart_lng;
    private String depart1;
    private String depart2;
    private String depart3;
    /**
     * Has a getter only and is not copied into AddAddressParam.
     */
    private String address;

    public String getAddressbook_id() {
        return addressbook_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getSenderContacter() {
        return senderContacter;
    }

    public void setSenderContacter(String senderContacter) {
        this.senderContacter = senderContacter;
    }

    public String getOwner_mobile() {
        return owner_mobile;
    }

    public void setOwner_mobile(String owner_mobile) {
        this.owner_mobile = owner_mobile;
    }

    public String getAddress_detaile() {
        return address_detaile;
    }

    public void setAddress_detaile(String address_detaile) {
        this.address_detaile = address_detaile;
    }

    public String getAddresscity_id() {
        return addresscity_id;
    }

    public void setAddresscity_id(String addresscity_id) {
        this.addresscity_id = addresscity_id;
    }

    public String getDepart_lat() {
        return depart_lat;
    }

    public void setDepart_lat(String depart_lat) {
        this.depart_lat = depart_lat;
    }

    public String getDepart_lng() {
        return depart_lng;
    }

    public void setDepart_lng(String depart_lng) {
        this.depart_lng = depart_lng;
    }

    public String getDepart1() {
        return depart1;
    }

    public void setDepart1(String depart1) {
        this.depart1 = depart1;
    }

    public String getDepart2() {
        return depart2;
    }

    public void setDepart2(String depart2) {
        this.depart2 = depart2;
    }

    public String getDepart3() {
        return depart3;
    }

    public void setDepart3(String depart3) {
        this.depart3 = depart3;
    }

    public String getAddress() {
        return address;
    }

    /**
     * The area as the city picker gives it: depart1-3, with the coordinates and adcode on the last level.
     */
    public AreaInfo getAreaInfo() {
        // A new AreaInfo is built on each call, so changing it does not change this item's fields.
        AreaInfo areaInfo = new AreaInfo();
        areaInfo.setFirstLevel(new CityItem(depart1));
        areaInfo.setSecondLevel(new CityItem(depart2));
        // Only the third level gets coordinates and code. With depart1 A, depart2 B, depart3 C and
        // latitude 30.5, the result is A, B, then C carrying latitude 30.5; the first two levels
        // carry only depart1 and depart2.
        CityItem third = new CityItem(depart3);
        third.setLatitude(depart_lat);
        third.setLongitude(depart_lng);
        third.setAdcode(addresscity_id);
        areaInfo.setThirdLevel(third);
        return areaInfo;
    }
}
