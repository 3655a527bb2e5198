/*
 * Drives two order screens through OrderModel: a paged order list and an order detail view.
 * onCreate must run before getDetail, because it reads the DefaultExtra from the launching Intent
 * and getDetail does nothing while that is null. Both requests deliver results through
 * ObserverOnNextListener callbacks that check mView is non-null before updating it.
 */
package com.peltevex.goods.order.presenter;

import android.content.Context;

import com.belnofen.common.common.order.model.item.OWTBOrderDetailItem;
import com.belnofen.common.common.order.model.param.OWTBOrderDetailParam;
import com.belnofen.common.common.order.model.response.OWTBOrderDetailResponse;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.extra.DefaultExtra;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.presenter.BaseApiPresenter;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.base.IListView;
import com.peltevex.goods.order.OrderModel;
import com.peltevex.goods.order.model.item.OWTBOrderCarItem;
import com.peltevex.goods.order.model.param.OWTBOrderListParam;
import com.peltevex.goods.order.model.response.OWTBOrderListResponse;

import java.util.ArrayList;

public class OWTBOrderPresenter extends BaseApiPresenter<IListView, OrderModel> {

    private DefaultExtra extra;

    /**
     * Casts the context to BaseActivity to build the model, so it must be given an activity of
     * that type or the cast throws ClassCastException.
     */
    public OWTBOrderPresenter(IListView view, Context mContext) {
        super(view, mContext, new OrderModel((BaseActivity) mContext));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        extra = (DefaultExtra) mActivity.getIntent().getSerializableExtra(BaseExtra.getExtraName());
    }

    public void getOrderList(String tradeStatus) {
        // The view's current page number is sent as a string, e.g. page 3 becomes "3".
        mModel.owtbOrder(new OWTBOrderListParam(tradeStatus, "" + mView.getPage()),new ObserverOnNextListener<OWTBOrderListResponse>() {
            @Override
            public void onNext(OWTBOrderListResponse response) {
                if (mView != null) {
                    mView.loadSuccess(response.getGoods());
                }
            }
        });
    }

    /**
     * 查看订单详情
     */
    public void getDetail() {
        if (extra == null) {
            return;
        }
        mModel.owtbOrderDetail(new OWTBOrderDetailParam(extra.getStr()),new ObserverOnNextListener<OWTBOrderDetailResponse>() {
            @Override
            public void onNext(OWTBOrderDetailResponse response) {
                if (mView != null) {
                    // Rows go in as the car row if any, then the detail row, then the child
                    // orders; the raw list lets these differing types share one list.
                    ArrayList items = new ArrayList();
                    if (response.getTruck_info() != null && StringUtils.isNotBlank(response.getTruck_info().getTruck_plate())) {
                        if (response.getTrucker_info() != null && StringUtils.isNotBlank(response.getTrucker_info().getName())) {
                            // The car row is added only when the plate and driver name are
                            // non-blank and the status, converted by StringUtils.getIntToString,
                            // is at least 2.
                            if (StringUtils.getIntToString(response.getOrder_status()) >= 2) {
                                items.add(new OWTBOrderCarItem(response.getTruck_info(), response.getTrucker_info()));
                            }
                        }
                    }
                    items.add(new OWTBOrderDetailItem(response));
                    items.addAll(response.getChild_orders());
                    mView.loadSuccess(items);
                }
            }

            @Override
            public void onError(String code, String message) {
                if (mView != null) {
                    // These three codes show a long toast and close the page, while any other code
                    // leaves the page open and reports the failure through loadFail.
                    if (code.equals("E_GOODS_93") || code.equals("E_GOODS_99") || code.equals("E_GOODS_25")) {
                        Toaster.showLongToast(message + " ");
                        mView.finishPage();
                    } else {
                        mView.loadFail(message + "");
                    }
                }
            }
        });
    }

    public void cancelOrder(String message) {
    }

}
