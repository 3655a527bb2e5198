/*
 * Customises the shared about screen after the base setup. It sets the app logo and a two-line
 * name whose second line is "v" followed by the installed version name.
 */
package com.peltevex.goods.user.ui.activity;

import com.belnofen.common.common.user.ui.activity.BaseAboutActivity;
import com.belnofen.common.utils.SystemUtils;
import com.peltevex.goods.R;

public class AboutActivity extends BaseAboutActivity {

    @Override
    public void initView() {
        super.initView();
        setIvLogo(R.mipmap.ic_logo_goods);
        setTvName("货有友货主版\nv" + SystemUtils.getVersionName(this));
    }
}
