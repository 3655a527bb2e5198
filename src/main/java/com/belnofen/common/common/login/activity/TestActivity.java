/*
 * A screen of click handlers registered at /common/test that open several routed pages through
 * RouterManager and also open React Native's dev settings screen. The React Native entry first
 * needs the draw-over-other-apps permission on Android M and later. requestP sends the user to the
 * system settings page for that permission, and onActivityResult checks the permission again under
 * request code 999 before routing.
 */
package com.belnofen.common.common.login.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.react.devsupport.DevSettingsActivity;
import com.belnofen.common.R;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.base.BaseActivity;

@Route(path = "/common/test")
public class TestActivity extends BaseActivity {
    /**
     * Links the settings request started in requestP to the check in onActivityResult; both places
     * must use the same value.
     */
    private static final int OVERLAY_PERMISSION_REQ_CODE = 999;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_test;
    }

    @Override
    protected void initPresenter() {

    }


    /**
     * Public, with a single View argument, which is the form an XML onClick handler needs. It only
     * hands off to requestP.
     */
    public void RNClick(View view) {
        requestP();
    }

    public void RNSettingClick(View view) {
        // Starts DevSettingsActivity directly by class instead of through the router.
        startActivity(new Intent(this, DevSettingsActivity.class));
    }

    public void Login(View view) {
        RouterManager.getInstance().go("/common/login/loginPage");

    }

    public void SetPassword(View view) {
        RouterManager.getInstance().go("/common/login/updatePwd");
    }

    public void authCar(View view) {
        RouterManager.getInstance().go("/common/user/authCar");
    }

    public void authCar1(View view) {
        RouterManager.getInstance().go("/activity/user/authCarOwner1");
    }


    public void authGoods1(View view) {
        RouterManager.getInstance().go("/activity/user/authGoodsOwner1");
    }

    private void requestP() {
        // Below API 23 nothing happens at all, because Settings.canDrawOverlays only exists from
        // Android M on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(TestActivity.this)) {
                // The package: URI opens this app's own overlay permission page; when the user
                // leaves that page, control returns to onActivityResult.
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                        Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, OVERLAY_PERMISSION_REQ_CODE);

            } else {
                RouterManager.getInstance().go("/common/reactNative");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is ignored here; whether the permission was granted is read again from
        // Settings.
        if (requestCode == OVERLAY_PERMISSION_REQ_CODE) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return;
            }
            if (!Settings.canDrawOverlays(TestActivity.this)) {
                // If the permission is still off, a long toast asks the user to turn on the
                // overlay permission and no navigation happens.
                Toaster.showLongToast("请打开悬浮窗权限");
            } else {
                RouterManager.getInstance().go("/common/reactNative");
            }
        }
    }
}
