/*
 * Shows a contract screen driven by the ContractExtra in the launch intent. A text block is
 * assembled from its ContractResponse, and a WebView loads the contract URL fetched through
 * SystemModel when a goods id is present. Agreeing takes one of two paths. Without a goods id the
 * page closes at once. With one, contractCallback reports the signing first and the page closes
 * from that call's callback. The model is created in initPresenter and used by initView's calls,
 * so it must exist by then.
 */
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
 * 交易协议: shows the contract (the server's contract page for an existing goods, else the terms
 * built by the caller); on agreement reports the signing and returns 56.
 */
@Route(path = "/common/goods/dealProtocol")
public class DealProtocolActivity extends BaseActivity {

    /**
     * Must be present in the launch intent under BaseExtra.getExtraName(), because initView reads
     * it without a null check.
     */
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
        // The text block is filled only when the extra carries a response; otherwise tv_content
        // keeps whatever the layout gives it.
        ContractResponse r = extra.getResponse();
        if (r != null) {
            // Each field goes through or(), so a missing value prints as nothing rather than
            // "null"; e.g. quantity "10", a null unit and goods value "2" give the line 货物: 10 货值:
            // 2万.
            String text = "发货人: " + or(r.getSender_name()) + " " + or(r.getSender_mobile()) + " " + or(r.getDepart_city())
                    + "\n收货人: " + or(r.getReceiver_name()) + " " + or(r.getReceiver_mobile()) + " " + or(r.getDestination_city())
                    + "\n司机: " + or(r.getDriver_name()) + " " + or(r.getDriver_mobile())
                    + "\n货物: " + or(r.getQuantity()) + or(r.getUnit()) + " 货值: " + or(r.getGoodsValue()) + "万";
            // The freight line appears only when a freight object exists; its cost is still passed
            // through or().
            if (r.getFreight() != null) {
                text += "\n运费: " + or(r.getFreight().getTransport_cost()) + "元";
            }
            ((TextView) findViewById(R.id.tv_content)).setText(text);
        }
        WebView webView = (WebView) findViewById(R.id.web_contract);
        // Without a goods id the WebView is never loaded, so only the text block above carries
        // content.
        if (StringUtils.isNotBlank(extra.getGoodsId())) {
            model.getContractUrl(new GoodsParam(extra.getGoodsId()), response -> webView.loadUrl(response.getUrl()));
        }
        // With no goods id, agreeing is local only; otherwise the server is told of the signing
        // first, and the page closes only from that request's callback.
        findViewById(R.id.tv_agree).setOnClickListener(v -> {
            if (StringUtils.isBlank(extra.getGoodsId())) {
                agreed();
            } else {
                model.contractCallback(new ContractCallbackParam(extra.getGoodsId()), response -> agreed());
            }
        });
    }

    /** An absent field shows as empty text. */
    private static String or(String value) {
        return value == null ? "" : value;
    }

    private void agreed() {
        // The caller receives 56 as the result code, delivered when finish() closes the page right
        // after.
        setResult(56);
        finish();
    }
}
