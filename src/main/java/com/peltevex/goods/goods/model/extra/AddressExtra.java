/*
 * Carries data to an address screen: a mode (ADD, UPDATE, PC_ADDRESS or PC_ADDRESS_START), an
 * optional AddressItem and a separate addressType. The four constructors set different subsets of
 * these fields.
 */
package com.peltevex.goods.goods.model.extra;

import com.belnofen.common.model.extra.BaseExtra;
import com.peltevex.goods.goods.model.item.AddressItem;

/**
 * 用于传递地址和类型
 */

public class AddressExtra extends BaseExtra {

    public static final int ADD = 1;

    public static final int UPDATE = 2;

    /**
     * 电脑竞价
     */
    public static final int PC_ADDRESS = 3;

    /**
     * 电脑竞价，填充起始地址
     */
    public static final int PC_ADDRESS_START = 4;

    /**
     * Defaults to ADD, but every constructor overwrites it with its type argument.
     */
    private int type = ADD;

    /**
     * Stays null when a constructor without an item is used, as with plain ADD.
     */
    private AddressItem item;

    /**
     * Stays 0 unless the caller passes it to one of the two constructors that take it or to the
     * setter.
     */
    private int addressType;

    public AddressExtra(int type){
        this.type = type;
    }

    public AddressExtra(int type, int addressType){
        this.type = type;
        this.addressType = addressType;
    }

    public AddressExtra(int type, AddressItem item){
        this.type = type;
        this.item = item;
    }

    public AddressExtra(int type, AddressItem item, int addressType){
        this.type = type;
        this.item = item;
        this.addressType = addressType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public AddressItem getItem() {
        return item;
    }

    public void setItem(AddressItem item) {
        this.item = item;
    }

    public int getAddressType() {
        return addressType;
    }

    public void setAddressType(int addressType) {
        this.addressType = addressType;
    }
}
