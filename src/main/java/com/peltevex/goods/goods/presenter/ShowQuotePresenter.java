/*
 * Lists the quotes and lets the owner accept or cancel one. onCreate must run first, because every
 * call reads the launch extra. quoteList pages ten quotes at a time by the extra's goods id. Both
 * deal actions address a quote by its offer id and version, and both refresh the list on success.
 */
package com.peltevex.goods.goods.presenter;

import android.content.Context;

import com.belnofen.common.common.login.mobel.response.DefaultResponse;
import com.belnofen.common.common.order.model.bean.PayInfoBean;
import com.belnofen.common.common.order.model.extra.OrderDetailExtra;
import com.belnofen.common.common.order.model.param.OrderGoodsParam;
import com.belnofen.common.common.order.model.response.OrderIdResponse;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.model.http.callback.ObserverOnResultListener;
import com.belnofen.common.presenter.BaseApiPresenter;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.base.IListView;
import com.peltevex.goods.goods.model.GoodsModel;
import com.peltevex.goods.goods.model.item.QuoteItem;
import com.peltevex.goods.goods.model.response.QuoteListResponse;

/**
 * The quotes of one goods (OrderDetailExtra's goods id), and the owner's deal on one of them.
 */
public class ShowQuotePresenter extends BaseApiPresenter<IListView, GoodsModel> {

    /**
     * Set in onCreate and exposed to the screen through getExtra.
     */
    private OrderDetailExtra extra;

    public ShowQuotePresenter(IListView view, Context context) {
        super(view, context, new GoodsModel((BaseActivity) context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        extra = (OrderDetailExtra) mActivity.getIntent().getSerializableExtra(BaseExtra.getExtraName());
    }

    public OrderDetailExtra getExtra() {
        return extra;
    }

    public void quoteList() {
        mModel.quoteList(extra.getGoodsId(), mView.getPage() + "", "10", new ObserverOnNextListener<QuoteListResponse>() {
            @Override
            public void onNext(QuoteListResponse response) {
                if (mView != null) {
                    mView.loadSuccess(response.getList());
                }
            }

            @Override
            public void onError(String resultCode, String resultMessage) {
                if (mView != null) {
                    mView.loadFail(resultMessage + " ");
                }
            }
        });
    }

    /**
     * Accepts the quote; pay1..3 (prepaid, on arrival, rest) are the owner's split, pay1 null without one.
     */
    public void confirmDeal(QuoteItem item, String pay1, String pay2, String pay3) {
        OrderGoodsParam param = param(item);
        // With pay1 null, no pay info is attached and pay2 and pay3 are ignored. Otherwise the
        // quote's own transport cost goes with the three parts, and only pickup and unload are
        // marked with "1"; receipt is not marked.
        if (pay1 != null) {
            PayInfoBean payInfo = new PayInfoBean();
            payInfo.setTransport_cost(item.getTransport_cost());
            payInfo.setPickup_cost(pay1);
            payInfo.setUnload_cost(pay2);
            payInfo.setReceipt_cost(pay3);
            payInfo.setPickup_cost_is_trusteeship("1");
            payInfo.setUnload_cost_is_trusteeship("1");
            param.setPay_info(payInfo);
        }
        ObserverOnResultListener<OrderIdResponse> done = response -> {
            Toaster.showLongToast("成交成功");
            if (mView != null) {
                mView.doRefresh();
            }
        };
        // The owtb flag on the launch extra picks the confirm call, and both calls share the same
        // success handling.
        if (extra.isOwtb()) {
            mModel.owtbConfirm(param, done);
        } else {
            mModel.confirmOrder(param, done);
        }
    }

    public void cancelDeal(QuoteItem item) {
        // Cancelling sends only the offer id and version, never pay info.
        mModel.cancelOrder(param(item), (DefaultResponse response) -> {
            Toaster.showLongToast("已取消交易");
            if (mView != null) {
                mView.doRefresh();
            }
        });
    }

    private OrderGoodsParam param(QuoteItem item) {
        // Maps a quote onto an order request: the offer id becomes the order id and the offer
        // version becomes the order version, and nothing else is set.
        OrderGoodsParam param = new OrderGoodsParam();
        param.setOrder_id(item.getOffer_id());
        param.setOrder_version(item.getOffer_version());
        return param;
    }
}
