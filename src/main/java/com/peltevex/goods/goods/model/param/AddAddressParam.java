/*
 * Request body for saving an address entry. It is filled once in the constructor from an
 * AddressItem, plus an id and a type passed separately.
 */
package com.peltevex.goods.goods.model.param;

import com.belnofen.common.model.http.base.BaseParam;
import com.peltevex.goods.goods.model.item.AddressItem;

/**
 * 新增/修改常用地址
 */
public class AddAddressParam extends BaseParam {

    private String addressbook_id;
    private String address_type;
    private String user_name;
    private String senderContacter;
    private String owner_mobile;
    private String address_detaile;
    private String addresscity_id;
    private String depart_lat;
    private String depart_lng;
    private String depart1;
    private String depart2;
    private String depart3;

    /**
     * Copies ten fields from the item. The item's own addressbook_id and address are not read, and
     * a null item fails on the first getter. Strings are immutable, so later edits to the item do
     * not reach this body.
     */
    public AddAddressParam(AddressItem item, String addressbook_id, String address_type) {
        this.addressbook_id = addressbook_id;
        this.address_type = address_type;
        user_name = item.getUser_name();
        senderContacter = item.getSenderContacter();
        owner_mobile = item.getOwner_mobile();
        address_detaile = item.getAddress_detaile();
        addresscity_id = item.getAddresscity_id();
        depart_lat = item.getDepart_lat();
        depart_lng = item.getDepart_lng();
        depart1 = item.getDepart1();
        depart2 = item.getDepart2();
        depart3 = item.getDepart3();
    }
}
