/*
 * Shows a web page in a WebView; the presenter supplies the address through loadUrl, the
 * ShowRouterView callback.
 */
package com.peltevex.goods.order.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.peltevex.goods.R;
import com.belnofen.common.view.base.BaseActivity;
import com.peltevex.goods.order.presenter.ShowRoutePresenter;
import com.peltevex.goods.order.ui.view.ShowRouterView;

/**
 * The route of an order (by order or goods number) as a web page the backend names.
 */
@Route(path = "/activity/order/showRoute")
public class ShowRouteActivity extends BaseActivity<ShowRoutePresenter> implements ShowRouterView {

    private WebView webView;

    @Override
    protected void initPresenter() {
        mPresenter = new ShowRoutePresenter(this, this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_show_route;
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setTitleText("运输轨迹");
    }

    @Override
    public void initView() {
        super.initView();
        // initView must run before loadUrl, because webView is null until it is assigned here.
        webView = findViewById(R.id.web_route);
        // JavaScript is enabled for the page. The plain WebViewClient keeps link navigation inside
        // this WebView instead of handing it to another app.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void loadUrl(String url) {
        webView.loadUrl(url);
    }
}
