/*
 * On creation, reads a string from the intent's DefaultExtra, asks AdminModel to resolve it to a
 * URL, and hands that URL to the view's loadUrl. Nothing is requested when the extra is missing or
 * blank. A failed request is logged and shown as a toast.
 */
package com.peltevex.goods.order.presenter;

import android.content.Context;

import com.belnofen.common.common.system.AdminModel;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.extra.DefaultExtra;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.presenter.BaseApiPresenter;
import com.belnofen.common.utils.Logger;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.Toaster;
import com.peltevex.goods.order.ui.view.ShowRouterView;

public class ShowRoutePresenter extends BaseApiPresenter<ShowRouterView, AdminModel> {

    public ShowRoutePresenter(ShowRouterView view, Context context) {
        super(view, context, new AdminModel());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The URL is requested as soon as the presenter is created.
        getUrl();
    }

    public void getUrl(){
        DefaultExtra extra=(DefaultExtra)mActivity.getIntent().getSerializableExtra(BaseExtra.getExtraName());
        // When the extra is missing or its string is blank, nothing is requested and the view gets
        // no URL.
        if(extra!=null&&StringUtils.isNotBlank(extra.getStr())){
            mModel.getUrl(extra.getStr(),new ObserverOnNextListener<String>(){
                @Override
                public void onNext(final String url) {
                    // The call is posted to the UI thread, so loadUrl touches the view there
                    // whichever thread delivers onNext.
                    mActivity.runOnUiThread(new Runnable(){

                            @Override
                            public void run() {
                                if (mView!=null){
                                    Logger.e("okhttp value "+url);
                                    mView.loadUrl(url);
                                }
                            }
                        });
                }

                @Override
                public void onError(String resultCode, String resultMessage) {
                    Logger.e("okhttp error "+resultMessage);
                    // The server's error message is appended to a fixed prefix and shown without
                    // checking the view.
                    Toaster.showLongToast("\u8bf7\u6c42\u51fa\u9519 "+resultMessage);
                }
            });
        }
    }
}
