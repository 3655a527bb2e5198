/*
 * Static checks run before guarded actions. Each reads the cached UserStateResponse from
 * CMemoryData and returns true only when the needed code is met; otherwise it shows a dialog and
 * returns false. isAuth runs the real-name check first and the goods-owner check only after it
 * passes, so the user is pointed to one auth screen at a time. setAuthStateTop and getAuthStateStr
 * turn the same codes into display text.
 */
package com.belnofen.common.common.user.model.state;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.belnofen.common.common.user.model.response.UserStateResponse;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.view.dialog.AutoDialogHelper;

/**
 * Gates on the user's auth state ("0" none, "1" under review, "2" passed, "4" rejected). A failed
 * gate explains why in a dialog and returns false.
 */
public class AuthStateHandle {

    /**
     * Real-name and goods-owner auth both passed.
     */
    public static boolean isAuth(Context context) {
        // A real-name failure has already shown its own dialog, so this returns without showing a
        // second one.
        if (!isRealAuth(context)) {
            return false;
        }
        // The state is non-null here: isRealAuth treats a null state as "0" and fails, so no
        // further null check is needed.
        UserStateResponse state = CMemoryData.getUserState();
        if (!"2".equals(state.getUser_owner_status())) {
            gate(context, state.getUser_owner_status(), "货主认证", "/activity/user/authGoodsOwner2");
            return false;
        }
        return true;
    }

    public static boolean isRealAuth(Context context) {
        UserStateResponse state = CMemoryData.getUserState();
        // A missing state counts as "0", which leads to the dialog offering to start
        // authentication.
        String status = state == null ? "0" : state.getUser_status();
        if (!"2".equals(status)) {
            gate(context, status, "实名认证", "/activity/user/authReal");
            return false;
        }
        return true;
    }

    /**
     * The wallet must be real-named ("1") before freight can be escrowed.
     */
    public static boolean walletAuth(Context context, String msg) {
        UserStateResponse state = CMemoryData.getUserState();
        if (state == null || !"1".equals(state.getWallet_status())) {
            AutoDialogHelper.showContentOneBtn(context, msg, "我知道了");
            return false;
        }
        return true;
    }

    private static void gate(Context context, String status, String name, String path) {
        // "1" (under review) gets a one-button notice with no navigation. Every other code,
        // including "4" and null, gets a confirm dialog that routes to the given path.
        if ("1".equals(status)) {
            AutoDialogHelper.showContentOneBtn(context, name + "审核中，请耐心等待", "我知道了");
        } else {
            AutoDialogHelper.showContent(context, "您还未通过" + name + "，是否去认证？",
                    () -> RouterManager.getInstance().go(path));
        }
    }

    /**
     * Shows the top hint until both auths have passed.
     */
    public static void setAuthStateTop(TextView textView, String user_owner_status, String user_status) {
        if ("2".equals(user_status) && "2".equals(user_owner_status)) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        // The real-name status is shown first; the owner status only appears once real-name is
        // "2". For example, user "2" and owner "1" show 货主认证审核中.
        textView.setText("2".equals(user_status) ? "货主认证" + getAuthStateStr(user_owner_status)
                : "实名认证" + getAuthStateStr(user_status));
    }

    public static String getAuthStateStr(String status) {
        if ("1".equals(status)) {
            return "审核中";
        } else if ("2".equals(status)) {
            return "已认证";
        } else if ("4".equals(status)) {
            return "认证失败";
        }
        // Null, "0" and any unknown code all fall through to the not-authenticated text.
        return "未认证";
    }
}
