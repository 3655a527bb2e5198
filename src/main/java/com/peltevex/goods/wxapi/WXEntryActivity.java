/*
 * WeChat callback entry activity; all handling is inherited from WXCallbackActivity.
 */
package com.peltevex.goods.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity{

}
