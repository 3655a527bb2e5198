/*
 * Turns a JPushBean message into visible actions for a logged-in user. handleData shows a one- or
 * two-button dialog whose buttons open that button's action URI, and getNotification posts a
 * system notification whose tap opens the message's action or a per-app default deep link. The two
 * jumpUri variants differ in how a link is opened: one starts an ACTION_VIEW activity from the
 * given Activity, the other hands the intent to a TransferPresenter on the top activity for in-app
 * routing. One shared instance is created lazily by getInstance.
 */
package com.belnofen.common.receiver;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.config.CPersisData;
import com.belnofen.common.manager.ActivityPageManager;
import com.belnofen.common.utils.Logger;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.dialog.AutoDialog;
import com.belnofen.common.view.dialog.AutoDialogHelper;

public class JPushHelper {

    /**
     * Set on the first getInstance call; because getInstance is static synchronized, concurrent
     * first calls still share one object.
     */
    private static JPushHelper instance;

    public static synchronized JPushHelper getInstance() {
        if (instance == null) {
            instance = new JPushHelper();
        }
        return instance;
    }

    /**
     * Does nothing unless logged in. A null button list finishes the page, which requires activity
     * to be a BaseActivity or the cast throws ClassCastException. Only lists of exactly one or two
     * buttons get a dialog; an empty list or three or more buttons leave dialog null and only log.
     */
    void handleData(final Activity activity, final JPushBean bean){
        if(!CPersisData.getIsLogin()){
            return;
        }


        if (bean.getButton() == null) {
            Logger.d("JPushHelper 前台 getButton 空");
            ((BaseActivity) activity).finishPage();
            return;
        }

        AutoDialog dialog = null;


        if (bean.getButton().size() == 1) {
            Logger.d("JPushHelper 前台 一个按钮");
            dialog = onBtnDialog(activity, bean);
        } else if (bean.getButton().size() == 2) {
            Logger.d("JPushHelper 前台 两个按钮");
            dialog = towBtnDialog(activity, bean);
        }

        // setCanceledOnTouchOutside(false) keeps a tap outside the dialog from closing it, so the
        // user has to choose a button.
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }else {
            Logger.d("JPushHelper 前台 dialog == null");
        }
    }

    /**
     * Confirming opens button 0's action through the Activity-based jumpUri, which starts the
     * intent directly instead of routing it through TransferPresenter.
     */
    public AutoDialog onBtnDialog(final Activity activity, final JPushBean bean) {
        AutoDialog dialog = AutoDialogHelper.showContentOneBtn(activity, bean.getText(), bean.getButton().get(0).getText(), new AutoDialogHelper.OnConfirmListener() {
            @Override
            public void onClick() {
                jumpUri(activity, bean.getButton().get(0).getAction());
            }
        });

        return dialog;
    }

    /**
     * Button 0's text and action go to the first callback and button 1's to the second. Both use
     * the single-argument jumpUri, so links are routed through TransferPresenter on the current
     * top activity, not the activity passed in; the button list is read again at click time.
     */
    public AutoDialog towBtnDialog(final Activity activity, final JPushBean bean) {
        AutoDialog dialog = AutoDialogHelper.showContent(activity, bean.getText(),
                bean.getButton().get(0).getText(), bean.getButton().get(1).getText(),
                () -> {
                    Logger.d("JPushHelper按钮 " + bean.getButton().toString());
                    jumpUri(bean.getButton().get(0).getAction());
                },
                () -> {
                    Logger.d("JPushHelper按钮 " + bean.getButton().toString() + "  " +
                            bean.getButton().get(0).getAction() + " " +
                            bean.getButton().get(1).getAction()
                    );
                    jumpUri(bean.getButton().get(1).getAction());
                });
        return dialog;
    }

    /**
     * Silently does nothing unless the user is logged in, activity is non-null and uri is not
     * blank. If no activity can handle the uri, startActivity throws ActivityNotFoundException,
     * which is not caught here.
     */
    public void jumpUri(Activity activity, String uri) {
        Logger.d("oye", "jumpUri uri跳转 " + uri);
        if (CPersisData.getIsLogin()) {
            if (activity != null && StringUtils.isNotBlank(uri)) {
                Logger.d("oye", "jump");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                // NEW_TASK lets the view intent start in its own task; SINGLE_TOP reuses the
                // target activity if it is already at the top of its stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
            }
        }
    }

    /**
     * The intent is never started; TransferPresenter only reads its action and query parameters.
     * Example: a uri with actionAndroid=OrderDetailActivity&param1=42 opens the order-detail route
     * for id 42.
     */
    public void jumpUri(String uri) {
        Logger.d("uri跳转 " + uri);
        if (CPersisData.getIsLogin()) {
            if (StringUtils.isNotBlank(uri)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                // A new presenter is built per call on whatever activity ActivityPageManager
                // reports as on top, so routing uses that activity's context.
                TransferPresenter presenter = new TransferPresenter(ActivityPageManager.getAppManager().getTopActivity());
                presenter.distributePage(intent);
            }
        }
    }

    /**
     * Builds the notification's tap intent and posts it with the bean's title and text. Each
     * default link carries an actionAndroid query parameter naming a MainActivity, the key
     * TransferPresenter reads.
     */
    public void getNotification(Context context, final JPushBean bean) {

        Intent appIntent;

        // A non-blank message action wins; the default links below are used only when it is blank.
        if (StringUtils.isNotBlank(bean.getAction())) {
            appIntent = new Intent("android.intent.action.VIEW", Uri.parse(bean.getAction()));
        } else {
            // getAppSorce is compared with "6", then "5"; any other value falls through to the
            // third link.
            if (CMemoryData.getAppSorce().equals("6")) {
                appIntent = new Intent("android.intent.action.VIEW", Uri.parse("ycpdriverapp://openpage?actionAndroid=com.peltevex.app.main.ui.activity.MainActivity"));
            } else if (CMemoryData.getAppSorce().equals("5")) {
                appIntent = new Intent("android.intent.action.VIEW", Uri.parse("ycpcarapp://openpage?actionAndroid=com.peltevex.car.main.ui.activity.MainActivity"));
            } else {
                appIntent = new Intent("android.intent.action.VIEW", Uri.parse("ycpgoodsapp://openpage?actionAndroid=com.peltevex.goods.main.ui.activity.MainActivity"));
            }
        }

        // FLAG_CANCEL_CURRENT cancels any existing PendingIntent with request code 0 and an equal
        // intent before creating this one, so only the newest stays valid.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, appIntent, PendingIntent.FLAG_CANCEL_CURRENT);

        NotificationUtils util = new NotificationUtils(context);

        util.sendNotification(bean.getTitle(), bean.getText(), contentIntent);
    }
}
