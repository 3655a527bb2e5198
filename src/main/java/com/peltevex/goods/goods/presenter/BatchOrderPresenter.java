/*
 * Collects the release rows of the batch order screen and submits them as one batch.
 * dependencyList fills the view's choices from the server. submit reads the launch
 * GoodsParamsExtra to choose between two calls: with intoType 2 it stamps each row with the
 * extra's truck id and uses the owner batch call, and otherwise it uses the plain batch call. On
 * success the page closes.
 */
package com.peltevex.goods.goods.presenter;

import android.content.Context;

import com.belnofen.common.common.goods.model.extra.GoodsParamsExtra;
import com.belnofen.common.common.goods.model.param.ReleaseGoodsParam;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.http.callback.ObserverOnResultListener;
import com.belnofen.common.common.login.mobel.response.DefaultResponse;
import com.belnofen.common.presenter.BaseApiPresenter;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.pagestate.listpage.BaseListActivity;
import com.peltevex.goods.goods.model.GoodsModel;
import com.peltevex.goods.goods.model.item.ReleaseGoodsItem;
import com.peltevex.goods.goods.model.param.BatchGoodsParam;
import com.peltevex.goods.goods.ui.view.BatchOrderView;

import java.util.ArrayList;

/**
 * 批量下单: 依赖列表与提交
 */
public class BatchOrderPresenter extends BaseApiPresenter<BatchOrderView, GoodsModel> {

    public BatchOrderPresenter(BatchOrderView view, Context context) {
        // The context must be a BaseActivity, because the model is built from it by a cast.
        super(view, context, new GoodsModel((BaseActivity) context));
    }

    public void dependencyList() {
        mModel.owtbDependencyList(response -> {
            // A null reply, or a view that is already detached, is ignored, so nothing is set.
            if (response != null && mView != null) {
                mView.setDependency(response.getIdentifiers());
            }
        });
    }

    public void submit(String associatedNo, String whcd) {
        GoodsParamsExtra extra = (GoodsParamsExtra) mActivity.getIntent().getSerializableExtra(BaseExtra.getExtraName());
        ArrayList<ReleaseGoodsParam> list = new ArrayList<>();
        // The activity must be a BaseListActivity. Only ReleaseGoodsItem rows contribute and any
        // other row is skipped, so a list of two release items and one other row yields two
        // params.
        for (Object item : ((BaseListActivity) mActivity).getData()) {
            if (item instanceof ReleaseGoodsItem) {
                ReleaseGoodsParam param = ((ReleaseGoodsItem) item).getParam();
                if (extra.getIntoType() == 2) {
                    param.setTruck_id(extra.getTruckId());
                }
                list.add(param);
            }
        }
        ObserverOnResultListener<DefaultResponse> listener = response -> {
            if (mView != null) {
                Toaster.showLongToast("下单成功");
                mView.finishPage();
            }
        };
        BatchGoodsParam param = new BatchGoodsParam(associatedNo, list, whcd);
        if (extra.getIntoType() == 2) {
            mModel.batchOrderOwner(param, listener);
        } else {
            mModel.batchOrder(param, listener);
        }
    }
}
