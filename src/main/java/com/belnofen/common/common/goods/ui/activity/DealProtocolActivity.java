package com.belnofen.common.common.goods.ui.activity;

import android.webkit.WebView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnofen.common.R;
import com.belnofen.common.common.goods.model.extra.ContractExtra;
import com.belnofen.common.common.goods.model.param.GoodsParam;
import com.belnofen.common.common.goods.model.response.ContractResponse;
import com.belnofen.common.common.system.SystemModel;
import com.belnofen.common.common.system.mobel.param.ContractCallbackParam;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.view.base.BaseActivity;

/**
 * 交易协议: shows the contract (the stand-in's page for an existing goods, else the terms built by
 * the caller); on agreement reports the signing and returns 56.
 */
@Route(path = "/common/goods/dealProtocol")
public class DealProtocolActivity extends BaseActivity {

    private ContractExtra extra;
    private SystemModel model;

    @Override
    protected void initPresenter() {
        model = new SystemModel(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_deal_protocol;
    }

    @Override
    public void initView() {
        super.initView();
        getMyTitleBar().setTitleText("交易协议");
        extra = (ContractExtra) getIntent().getSerializableExtra(BaseExtra.getExtraName());
        ContractResponse r = extra.getResponse();
        if (r != null) {
            String text = "发货人: " + r.getSender_name() + " " + r.getSender_mobile() + " " + r.getDepart_city()
                    + "\n收货人: " + r.getReceiver_name() + " " + r.getReceiver_mobile() + " " + r.getDestination_city()
                    + "\n司机: " + r.getDriver_name() + " " + r.getDriver_mobile()
                    + "\n货物: " + r.getQuantity() + r.getUnit() + " 货值: " + r.getGoodsValue() + "万";
            if (r.getFreight() != null) {
                text += "\n运费: " + r.getFreight().getTransport_cost() + "元";
            }
            ((TextView) findViewById(R.id.tv_content)).setText(text.replace("null", ""));
        }
        WebView webView = (WebView) findViewById(R.id.web_contract);
        if (StringUtils.isNotBlank(extra.getGoodsId())) {
            model.getContractUrl(new GoodsParam(extra.getGoodsId()), response -> webView.loadUrl(response.getUrl()));
        }
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            if (StringUtils.isBlank(extra.getGoodsId())) {
                agreed();
            } else {
                model.contractCallback(new ContractCallbackParam(extra.getGoodsId()), response -> agreed());
            }
        });
    }

    private void agreed() {
        setResult(56);
        finish();
    }
}
