/*
 * Request parameters for goods owner authentication: two ID card image keys plus a
 * GoodsOwnerAuthBean holding the identity details.
 */
package com.peltevex.goods.user.model.param;

import com.belnofen.common.common.user.model.bean.GoodsOwnerAuthBean;
import com.belnofen.common.model.http.base.BaseParam;

public class GoodsOwnerAuthParam extends BaseParam {

    /**
     * Key for one ID card image; image_idcard_oppsite_key holds the other.
     */
    private String image_idcard_fort_key;
    private String image_idcard_oppsite_key;
    /**
     * Stored by reference; getIdentityDetailsOwner returns the same bean, so changes to it after
     * setting also reach this parameter.
     */
    private GoodsOwnerAuthBean identityDetailsOwner;

    public String getImage_idcard_fort_key() {
        return image_idcard_fort_key;
    }

    public void setImage_idcard_fort_key(String image_idcard_fort_key) {
        this.image_idcard_fort_key = image_idcard_fort_key;
    }

    public String getImage_idcard_oppsite_key() {
        return image_idcard_oppsite_key;
    }

    public void setImage_idcard_oppsite_key(String image_idcard_oppsite_key) {
        this.image_idcard_oppsite_key = image_idcard_oppsite_key;
    }

    public GoodsOwnerAuthBean getIdentityDetailsOwner() {
        return identityDetailsOwner;
    }

    public void setIdentityDetailsOwner(GoodsOwnerAuthBean identityDetailsOwner) {
        this.identityDetailsOwner = identityDetailsOwner;
    }
}
