/*
 * Routes deep-link intents inside the app. distributePage accepts an ACTION_VIEW intent with data,
 * reads the actionAndroid and param query parameters, and picks a destination by testing which
 * screen name the action contains. Known names post an IndexEvent on the bus or go to
 * RouterManager paths with extras built from the params; any other action naming a declared
 * activity class is started by reflection. onCreate runs this on mActivity's launching intent, and
 * JPushHelper calls it directly with an intent it builds.
 */
package com.belnofen.common.receiver;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.belnofen.common.common.main.model.event.IndexEvent;
import com.belnofen.common.common.order.model.extra.OrderDetailExtra;
import com.belnofen.common.common.order.model.extra.ReceiptExtra;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.manager.event.BusManager;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.extra.DefaultExtra;
import com.belnofen.common.presenter.BasePresenter;
import com.belnofen.common.utils.Logger;
import com.belnofen.common.utils.StringUtils;

public class TransferPresenter extends BasePresenter {

    /**
     * Query parameter names read from the incoming Uri.
     */
    public static final String ACTION = "actionAndroid";
    public static final String PARAM1 = "param1";
    private static final String PARAM2 = "param2";
    private static final String PARAM3 = "param3";

    /**
     * Compared with contains, not equality, so a fully qualified name such as pkg.ui.MainActivity
     * still matches MAIN.
     */
    private static final String MAIN = "MainActivity";
    private static final String GOODS_DETAIL = "GoodsDetailActivity";
    private static final String UPLOAD_RECEIPT = "UploadReceiptActivity";
    private static final String ORDER_DETAIL = "OrderDetailActivity";
    private static final String ORDER_DETAIL_OWTB = "OWTBOrderDetailActivity";

    /**
     * Values from the last parsed Uri; they stay on the instance and are overwritten by each
     * distributePage call that reaches the parsing step.
     */
    private String action;
    private String param1;
    private String param2;
    private String param3;

    public TransferPresenter(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Routes the intent that launched mActivity, after BasePresenter's own onCreate has run.
        distributePage(mActivity.getIntent());
    }

    public void getIntent() {

    }

    public void distributePage(Intent intent) {
        Logger.d("外部跳转");
        // An intent that is not ACTION_VIEW, has no data or has a blank actionAndroid is ignored,
        // and each branch below routes only when its required params are not blank.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            if (intent.getData() != null) {
                Uri uri = intent.getData();
                action = uri.getQueryParameter(ACTION);
                param1 = uri.getQueryParameter(PARAM1);
                param2 = uri.getQueryParameter(PARAM2);
                param3 = uri.getQueryParameter(PARAM3);
                Logger.d("外部跳转 " + action);
                if (StringUtils.isNotBlank(action)) {
                    if (action.contains(this.MAIN)) {
                        if (StringUtils.isNotBlank(param1)) {
                            // A MainActivity link opens no screen; it posts an IndexEvent built
                            // from param1 through StringUtils.getIntToString.
                            BusManager.getBus().post(new IndexEvent(StringUtils.getIntToString(param1)));
                        }
                    } else if(action.contains(this.GOODS_DETAIL)) {
                        if (StringUtils.isNotBlank(this.param1) && StringUtils.isNotBlank(this.param2)) {
                            // Both params are required; the argument order here is param2 then
                            // param1, while the order-detail branch passes param1 and an empty
                            // string.
                            RouterManager.getInstance().go("/activity/goods/goodsDetail",new OrderDetailExtra(this.param2,this.param1));
                         }
                    } else if (action.contains(this.ORDER_DETAIL_OWTB)) {
                        if (StringUtils.isNotBlank(this.param1)) {
                            // When CMemoryData.isCar() is true, the DefaultExtra also gets the int
                            // 1; otherwise it holds only the id.
                            if (CMemoryData.isCar()) {
                                RouterManager.getInstance().go("/activity/order/owtbOrderDetail",new DefaultExtra(this.param1,1));
                            } else {
                                RouterManager.getInstance().go("/activity/order/owtbOrderDetail",new DefaultExtra(this.param1));
                            }
                        }
                    } else if (action.contains(this.ORDER_DETAIL)) {
                        if (StringUtils.isNotBlank(param1)) {
                            RouterManager.getInstance().go("/activity/order/orderDetail", new OrderDetailExtra(this.param1, ""));
                        }
                    }  else if(action.contains(this.UPLOAD_RECEIPT)) {
                        if (StringUtils.isNotBlank(this.param1)) {
                            // The receipt screen gets param1 and the fixed int 1.
                            ReceiptExtra extra = new ReceiptExtra(this.param1, 1);
                            RouterManager.getInstance().go("/common/goods/uploadReceipt", extra);
                        }
                    } else if (isDeclaredActivity(action)) {
                        jumpAction(action);
                    }
                }
            }
        }
    }

    /**
     * Starts the named class with an explicit intent from mContext, attaching value under key
     * _extra only when it is non-null. An unknown class name is caught and printed and nothing
     * starts; failures thrown by startActivity are not caught.
     */
    private void jumpAction(String action, BaseExtra value, String _extra) {
        try {
            Intent intent = new Intent();
            // Class.forName needs the fully qualified name and initializes the class if it has not
            // been loaded yet.
            Class<?> local = Class.forName(action);
            intent.setClass(mContext, local);
            if (value != null) {
                intent.putExtra(_extra, value);
            }
            mContext.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void jumpAction(String action) {
        jumpAction(action, null, null);
    }

    /**
     * Pushes name in-app screens, none of them exported, so any activity that the manifest
     * declares may be opened; another class name is ignored.
     */
    private boolean isDeclaredActivity(String name) {
        try {
            // ComponentName pairs mContext's package with the given class name, and
            // getActivityInfo throws NameNotFoundException when no such activity is declared; flag
            // 0 asks for no extra metadata.
            mContext.getPackageManager().getActivityInfo(new ComponentName(mContext, name), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
