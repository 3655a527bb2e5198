/*
 * Connects the app to the wallet library. It initializes the wallet for an environment chosen by
 * number, registers the handler the wallet uses to open this app's order detail page, and opens
 * wallet screens for the current user. Each initWallet call goes through jumpWallet, so choosing
 * an environment also installs that handler. launchWalletPay builds a PayOrderInfo from its
 * arguments and stored user data, hands it to the wallet, and then stores the caller's success
 * callback on the shared CallBackUtils instance.
 */
package com.belnofen.common.utils;

import android.app.Activity;

import com.belnofen.common.CommonApp;
import com.belnofen.common.common.order.model.extra.OrderDetailExtra;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.manager.RouterManager;
import com.peltevex.wallet.core.ipc.WalletManager;
import com.peltevex.wallet.core.ipc.config.ENV;
import com.peltevex.wallet.core.ipc.model.PayOrderInfo;
import com.peltevex.wallet.library.util.CallBackUtils;
import com.peltevex.wallet.library.util.DateUtils;

public class WalletUtils {

    /**
     * launchWalletPay compares orderType with "1", the same value as TRANSPORT, to pick the order
     * description, and it always sends TRANSPORT as PayType.
     */
    public static final String TRANSPORT = "1";//运费
    public static final String DEPOSIT = "2";//定金

    /**
     * <pre>
     * Description:
     * 按环境序号初始化钱包
     * </pre>
     */
    public static void initWallet(int i) {
        // Maps 0, 1, 2 and 3 to DEV, TEST, STAGING and PROD. Any other number initializes nothing
        // and registers no jump handler.
        switch (i) {
            case 0:
                //DEV
                initWallet(ENV.DEV);
                break;
            case 1:
                //TEST
                initWallet(ENV.TEST);
                break;
            case 2:
                //STAGING
                initWallet(ENV.STAGING);
                break;
            case 3:
                //PROD
                initWallet(ENV.PROD);
                break;
            default:
                break;
        }
    }

    /**
     * <pre>
     * Description:
     * 初始化钱包
     * </pre>
     */
    private static void initWallet(ENV env) {
        // The third argument is passed as false. The jump handler is registered right after init,
        // so each environment choice installs it.
        WalletManager.init(CommonApp.getInstance(), env,false);
        jumpWallet();

    }

    /**
     * <pre>
     * Description:
     * 设置跳转我的订单（在钱包中调用）
     * </pre>
     */
    public static void jumpWallet() {
        // Replaces whatever jump handler the CallBackUtils singleton held. The wallet calls it
        // with a context and an order id; a blank id opens nothing, and any other id opens the
        // order detail route with an empty second value in OrderDetailExtra.
        CallBackUtils.getInstance().setJumpWalletActivity((mContext, order_id) -> {
            if (StringUtils.isNotBlank(order_id)) {
                RouterManager.getInstance().go("/activity/order/orderDetail", new OrderDetailExtra(order_id, ""));
            }
        });
    }

    /**
     * <pre>
     * Description:
     * 跳转钱包首页
     * </pre>
     */
    public static void launchWalletMain(Activity mContext) {
        // The user id is read from CMemoryData.getUserState().
        WalletManager.getService().launchWallet(mContext, CMemoryData.getUserState().getUser_id());
    }

    /**
     * <pre>
     * Description:
     * 跳转到钱包账单
     * </pre>
     */
    public static void launchWalletBill(Activity mContext) {
        // Works like launchWalletMain but goes through jumpToWallet and passes the fixed code 8
        // unchanged.
        WalletManager.getService().jumpToWallet(mContext, CMemoryData.getUserState().getUser_id(), 8);
    }


    /**
     * <pre>
     * Description:
     * 跳转到钱包支付(支付定金 orderType:=2  ，支付运费orderType:=1)
     * </pre>
     */
    public static void launchWalletPay(Activity mContext, String order_id, String orderType, String amount, String FdfusSplitInfo, String forwardRemark,
                                       String inUserId, String inUserName, String inUserMobile,
                                       String merchantOrderId, CallBackUtils.PaySuccInterface psInterface) {
        // The payer id set below comes from getUserInfo(), while the launch methods read the id
        // from getUserState().
        PayOrderInfo payOrderInfo = new PayOrderInfo();
        payOrderInfo.MerchantOrderId = merchantOrderId;//商户订单号
        payOrderInfo.OrderType = orderType;//订单类型
        payOrderInfo.PayType = TRANSPORT;//支付类型
        payOrderInfo.Amt = amount;//支付金额
        payOrderInfo.NotifyUrl = "";//通知地址
        payOrderInfo.ExpressOrderId = order_id;//流水单号
        payOrderInfo.ExpressRemark = forwardRemark;//备注
        payOrderInfo.BackInfo = "";//返回对方的信息
        payOrderInfo.OutUserId = CMemoryData.getUserInfo().getUser_id();//付方id
        payOrderInfo.InUserId = inUserId;//收方id
        payOrderInfo.SplitInfo = FdfusSplitInfo;//分账信息 userId|amt;
        payOrderInfo.inUserName = inUserName;//收款人姓名
        payOrderInfo.inUserMobile = inUserMobile;//收款人手机号
        // Any orderType other than "1" is described as a deposit. A null orderType throws
        // NullPointerException here, before the wallet is opened.
        payOrderInfo.orderExplain = orderType.equals("1") ? "支付运费" : "支付定金";//订单说明
        // The creation time is the current millisecond clock turned into a string and then
        // formatted by the wallet's DateUtils.
        payOrderInfo.createTime = DateUtils.getStrTime_long(System.currentTimeMillis() + "");//订单创建时间

        WalletManager.getService().jumpToPayOrder(mContext, payOrderInfo);
        // The success callback is stored after jumpToPayOrder returns, on a shared singleton, so
        // each later payment call replaces it.
        CallBackUtils.getInstance().setPsInterface(psInterface);
    }
}
