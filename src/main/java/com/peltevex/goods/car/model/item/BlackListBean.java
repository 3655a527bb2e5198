/*
 * List row holding a user id, name and mobile. It has only getters, so nothing in this class fills
 * the fields.
 */
package com.peltevex.goods.car.model.item;

import com.belnofen.common.view.multitytype.adapter.BaseItem;

public class BlackListBean extends BaseItem {
    private String userId;
    private String userName;
    private String mobile;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }
}
