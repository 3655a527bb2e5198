/*
 * Holds one contact point of a shipment (name, phone, detail address, contacter and an AreaInfo)
 * and converts it to and from the order beans. The four builders at the top each create a fresh
 * bean from the current fields. setSender and setReceiver go the other way: they copy a bean's
 * fields in and replace areaInfo with a new three-level AreaInfo. selectType records whether the
 * extra is the START or END point, but none of the conversions read it, so the caller chooses
 * between the sender and receiver methods itself.
 */
package com.peltevex.goods.goods.model.extra;

import android.text.TextUtils;

import com.belnofen.common.common.order.model.bean.ReceiverUserInfo;
import com.belnofen.common.common.order.model.bean.SenderUserInfo;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.resource.bean.AreaInfo;
import com.belnofen.common.model.resource.bean.CityItem;
import com.peltevex.goods.goods.model.item.AddressItem;

public class ContactExtra extends BaseExtra {

    public static final int START = 1;
    public static final int END = 2;

    private int selectType = START; //默认起始地
    private AreaInfo areaInfo;
    private String name, phone, address, contacter;

    /**
     * Used when only the side is known. areaInfo and the strings stay null until set, so a builder
     * called right away fills only the contacter, as an empty string, and skips the whole area
     * block.
     */
    public ContactExtra(int selectType) {
        this.selectType = selectType;
    }

    /**
     * Leaves selectType at its START default and contacter null, which getContacter reports as an
     * empty string.
     */
    public ContactExtra(AreaInfo areaInfo, String name, String phone, String address) {
        this.areaInfo = areaInfo;
        this.name = name;
        this.phone = phone;
        this.address = address;
    }

    /**
     * Builds the sender bean. Name, contacter, phone and detail address are always copied. The
     * city id, coordinates and three region names are filled only when areaInfo and its last city
     * item both exist; otherwise those fields stay at the bean's defaults.
     */
    public SenderUserInfo getSender() {
        SenderUserInfo info = new SenderUserInfo();
        info.setSender_name(getName());
        info.setSenderContacter(getContacter());
        info.setSender_mobile(getPhone());
        info.setDepart_detail(getAddress());

        if (getAreaInfo() != null && getAreaInfo().getLastCityItem() != null) {
            // Prefers the area's adCode and falls back to the last city's id when the code is null
            // or empty.
            info.setDepart_city_id(!TextUtils.isEmpty(getAreaInfo().getAdCode()) ? getAreaInfo().getAdCode() : getAreaInfo().getLastCityId());
            // A latitude above 0 is taken from the area itself and turned into text by
            // concatenation, so 31.2 becomes "31.2". A value of 0 or below falls back to the last
            // city item's stored string. Longitude on the next line follows the same rule.
            info.setDepart_lat(getAreaInfo().getLatitude() > 0 ? getAreaInfo().getLatitude() + "" : getAreaInfo().getLastCityItem().getLatitude());
            info.setDepart_lng(getAreaInfo().getLongitude() > 0 ? getAreaInfo().getLongitude() + "" : getAreaInfo().getLastCityItem().getLongitude());

            // Each region name is chosen in order: the update name if not empty, else the level's
            // full name, else its short name. getFirstLevel and getSecondLevel are dereferenced
            // without a null check, so both must be set whenever the last city item is.
            if (!TextUtils.isEmpty(getAreaInfo().getUpdateProvinceName())) {
                info.setDepart1(getAreaInfo().getUpdateProvinceName());
            } else if (TextUtils.isEmpty(getAreaInfo().getFirstLevel().getCityFullName())) {
                info.setDepart1(getAreaInfo().getFirstLevel().getCityName());

            } else {
                info.setDepart1(getAreaInfo().getFirstLevel().getCityFullName());

            }
            if (!TextUtils.isEmpty(getAreaInfo().getUpdateCityName())) {
                info.setDepart2(getAreaInfo().getUpdateCityName());
            } else if (TextUtils.isEmpty(getAreaInfo().getSecondLevel().getCityFullName())) {
                info.setDepart2(getAreaInfo().getSecondLevel().getCityName());

            } else {
                info.setDepart2(getAreaInfo().getSecondLevel().getCityFullName());

            }
            // The third level may be null. When it is null, or when its full name is not empty,
            // the value comes from getThirdCityName rather than from the level's short name.
            if (!TextUtils.isEmpty(getAreaInfo().getUpdateAdName())) {
                info.setDepart3(getAreaInfo().getUpdateAdName());
            } else if (getAreaInfo().getThirdLevel() != null && TextUtils.isEmpty(getAreaInfo().getThirdLevel().getCityFullName())) {
                info.setDepart3(getAreaInfo().getThirdLevel().getCityName());
            } else {
                info.setDepart3(getAreaInfo().getThirdCityName());
            }
        }


        return info;
    }

    /**
     * Builds an AddressItem from the same data, with the same fallbacks as getSender. The city id
     * goes to the address city id field, and the coordinates go to the depart fields.
     */
    public AddressItem getSenderAddressItem() {
        AddressItem info = new AddressItem();
        info.setUser_name(getName());
        info.setSenderContacter(getContacter());
        info.setOwner_mobile(getPhone());
        info.setAddress_detaile(getAddress());

        if (getAreaInfo() != null && getAreaInfo().getLastCityItem() != null) {
            info.setAddresscity_id(!TextUtils.isEmpty(getAreaInfo().getAdCode()) ? getAreaInfo().getAdCode() : getAreaInfo().getLastCityId());
            info.setDepart_lat(getAreaInfo().getLatitude() > 0 ? getAreaInfo().getLatitude() + "" : getAreaInfo().getLastCityItem().getLatitude());
            info.setDepart_lng(getAreaInfo().getLongitude() > 0 ? getAreaInfo().getLongitude() + "" : getAreaInfo().getLastCityItem().getLongitude());

            if (!TextUtils.isEmpty(getAreaInfo().getUpdateProvinceName())) {
                info.setDepart1(getAreaInfo().getUpdateProvinceName());
            } else if (TextUtils.isEmpty(getAreaInfo().getFirstLevel().getCityFullName())) {
                info.setDepart1(getAreaInfo().getFirstLevel().getCityName());

            } else {
                info.setDepart1(getAreaInfo().getFirstLevel().getCityFullName());

            }
            if (!TextUtils.isEmpty(getAreaInfo().getUpdateCityName())) {
                info.setDepart2(getAreaInfo().getUpdateCityName());
            } else if (TextUtils.isEmpty(getAreaInfo().getSecondLevel().getCityFullName())) {
                info.setDepart2(getAreaInfo().getSecondLevel().getCityName());

            } else {
                info.setDepart2(getAreaInfo().getSecondLevel().getCityFullName());

            }
            if (!TextUtils.isEmpty(getAreaInfo().getUpdateAdName())) {
                info.setDepart3(getAreaInfo().getUpdateAdName());
            } else if (getAreaInfo().getThirdLevel() != null && TextUtils.isEmpty(getAreaInfo().getThirdLevel().getCityFullName())) {
                info.setDepart3(getAreaInfo().getThirdLevel().getCityName());
            } else {
                info.setDepart3(getAreaInfo().getThirdCityName());
            }

        }

        return info;
    }

    /**
     * Receiving-side counterpart of getSender. It uses the same sources and fallbacks and writes
     * them to the destination fields of a ReceiverUserInfo.
     */
    public ReceiverUserInfo getReceiver() {
        ReceiverUserInfo info = new ReceiverUserInfo();
        info.setReceiver_name(getName());
        info.setReceiverContacter(getContacter());
        info.setReceiver_mobile(getPhone());
        info.setDestination_detail(getAddress());

        if (getAreaInfo() != null && getAreaInfo().getLastCityItem() != null) {
            info.setDestination_city_id(!TextUtils.isEmpty(getAreaInfo().getAdCode()) ? getAreaInfo().getAdCode() : getAreaInfo().getLastCityId());
            info.setDestination_lat(getAreaInfo().getLatitude() > 0 ? getAreaInfo().getLatitude() + "" : getAreaInfo().getLastCityItem().getLatitude());
            info.setDestination_lng(getAreaInfo().getLongitude() > 0 ? getAreaInfo().getLongitude() + "" : getAreaInfo().getLastCityItem().getLongitude());

            if (!TextUtils.isEmpty(getAreaInfo().getUpdateProvinceName())) {
                info.setDestination1(getAreaInfo().getUpdateProvinceName());
            } else if (TextUtils.isEmpty(getAreaInfo().getFirstLevel().getCityFullName())) {
                info.setDestination1(getAreaInfo().getFirstLevel().getCityName());

            } else {
                info.setDestination1(getAreaInfo().getFirstLevel().getCityFullName());

            }
            if (!TextUtils.isEmpty(getAreaInfo().getUpdateCityName())) {
                info.setDestination2(getAreaInfo().getUpdateCityName());
            } else if (TextUtils.isEmpty(getAreaInfo().getSecondLevel().getCityFullName())) {
                info.setDestination2(getAreaInfo().getSecondLevel().getCityName());

            } else {
                info.setDestination2(getAreaInfo().getSecondLevel().getCityFullName());

            }
            if (!TextUtils.isEmpty(getAreaInfo().getUpdateAdName())) {
                info.setDestination3(getAreaInfo().getUpdateAdName());
            } else if (getAreaInfo().getThirdLevel() != null && TextUtils.isEmpty(getAreaInfo().getThirdLevel().getCityFullName())) {
                info.setDestination3(getAreaInfo().getThirdLevel().getCityName());
            } else {
                info.setDestination3(getAreaInfo().getThirdCityName());
            }

        }


        return info;
    }

    /**
     * Fills exactly the same AddressItem fields as getSenderAddressItem, including the sender
     * contacter and depart coordinates. The two results therefore differ only if this extra's data
     * changed between the calls.
     */
    public AddressItem getReceiverAddressItem() {
        AddressItem info = new AddressItem();
        info.setUser_name(getName());
        info.setSenderContacter(getContacter());
        info.setOwner_mobile(getPhone());
        info.setAddress_detaile(getAddress());

        if (getAreaInfo() != null && getAreaInfo().getLastCityItem() != null) {
            info.setAddresscity_id(!TextUtils.isEmpty(getAreaInfo().getAdCode()) ? getAreaInfo().getAdCode() : getAreaInfo().getLastCityId());
            info.setDepart_lat(getAreaInfo().getLatitude() > 0 ? getAreaInfo().getLatitude() + "" : getAreaInfo().getLastCityItem().getLatitude());
            info.setDepart_lng(getAreaInfo().getLongitude() > 0 ? getAreaInfo().getLongitude() + "" : getAreaInfo().getLastCityItem().getLongitude());

            if (!TextUtils.isEmpty(getAreaInfo().getUpdateProvinceName())) {
                info.setDepart1(getAreaInfo().getUpdateProvinceName());
            } else if (TextUtils.isEmpty(getAreaInfo().getFirstLevel().getCityFullName())) {
                info.setDepart1(getAreaInfo().getFirstLevel().getCityName());

            } else {
                info.setDepart1(getAreaInfo().getFirstLevel().getCityFullName());

            }
            if (!TextUtils.isEmpty(getAreaInfo().getUpdateCityName())) {
                info.setDepart2(getAreaInfo().getUpdateCityName());
            } else if (TextUtils.isEmpty(getAreaInfo().getSecondLevel().getCityFullName())) {
                info.setDepart2(getAreaInfo().getSecondLevel().getCityName());

            } else {
                info.setDepart2(getAreaInfo().getSecondLevel().getCityFullName());

            }
            if (!TextUtils.isEmpty(getAreaInfo().getUpdateAdName())) {
                info.setDepart3(getAreaInfo().getUpdateAdName());
            } else if (getAreaInfo().getThirdLevel() != null && TextUtils.isEmpty(getAreaInfo().getThirdLevel().getCityFullName())) {
                info.setDepart3(getAreaInfo().getThirdLevel().getCityName());
            } else {
                info.setDepart3(getAreaInfo().getThirdCityName());
            }

        }

        return info;
    }

    /**
     * Loads a sender bean into this extra, overwriting name, phone and address; contacter and
     * selectType keep their values. info must be non-null.
     */
    public void setSender(SenderUserInfo info) {
        setPhone(info.getSender_mobile());
        setAddress(info.getDepart_detail_value());
        setName(info.getSender_name());

        // A new AreaInfo replaces the old one, so any update names, adCode or area-level
        // coordinates on the previous areaInfo are dropped. Only the third level carries the
        // coordinates and city id; the first two levels get names only.
        AreaInfo areaInfo = new AreaInfo();
        areaInfo.setFirstLevel(new CityItem(info.getDepart1()));
        areaInfo.setSecondLevel(new CityItem(info.getDepart2()));

        CityItem s = new CityItem(info.getDepart3());
        s.setLatitude(info.getDepart_lat());
        s.setLongitude(info.getDepart_lng());
        s.setAdcode(info.getDepart_city_id());
        areaInfo.setThirdLevel(s);
        setAreaInfo(areaInfo);
    }

    /**
     * Receiver counterpart of setSender, reading the destination fields. It replaces areaInfo the
     * same way and also leaves contacter untouched.
     */
    public void setReceiver(ReceiverUserInfo info) {
        setPhone(info.getReceiver_mobile());
        setAddress(info.getDestination_detail_value());
        setName(info.getReceiver_name());

        AreaInfo areaInfo = new AreaInfo();
        areaInfo.setFirstLevel(new CityItem(info.getDestination1()));
        areaInfo.setSecondLevel(new CityItem(info.getDestination2()));

        CityItem s = new CityItem(info.getDestination3());
        s.setLatitude(info.getDestination_lat());
        s.setLongitude(info.getDestination_lng());
        s.setAdcode(info.getDestination_city_id());

        areaInfo.setThirdLevel(s);
        setAreaInfo(areaInfo);
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public AreaInfo getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(AreaInfo areaInfo) {
        this.areaInfo = areaInfo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Maps both null and empty to an empty string, so the builders above never pass a null
     * contacter.
     */
    public String getContacter() {
        if (TextUtils.isEmpty(contacter)) {
            return "";
        } else {
            return contacter;
        }
    }

    public void setContacter(String contacter) {
        this.contacter = contacter;
    }


}
