package com.peltevex.goods;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belnofen.common.common.user.ui.activity.ProtocolShowActivity;
import com.belnofen.common.config.CPersisData;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.utils.SPUtils;

/**
 * The launcher: the consent screen until consent is stored, then the main page when a session
 * is stored, else the login page.
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (SPUtils.getBoolean("show_protocol", true)) {
            startActivity(new Intent(this, ProtocolShowActivity.class));
        } else if (CPersisData.getIsLogin()) {
            startActivity(new Intent().setClassName(this, "com.peltevex.goods.main.ui.activity.MainActivity"));
        } else {
            RouterManager.getInstance().go(this, "/common/login/loginPage", null);
        }
        finish();
    }
}
