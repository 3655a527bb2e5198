// Stand-in for the wallet service's pay order (the wallet SDK is not available here).
package com.peltevex.wallet.core.ipc.model;

import java.io.Serializable;

public class PayOrderInfo implements Serializable {
    public String MerchantOrderId;
    public String OrderType;
    public String PayType;
    public String Amt;
    public String NotifyUrl;
    public String ExpressOrderId;
    public String ExpressRemark;
    public String BackInfo;
    public String OutUserId;
    public String InUserId;
    public String SplitInfo;
    public String inUserName;
    public String inUserMobile;
    public String orderExplain;
    public String createTime;
}
