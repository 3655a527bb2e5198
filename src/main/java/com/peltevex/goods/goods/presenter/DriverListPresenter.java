/*
 * Both loaders ask the model for one page of drivers for a goods id, passing the view's current
 * page number as a string. They share show to deliver the rows to the list view.
 */
package com.peltevex.goods.goods.presenter;

import android.content.Context;

import com.belnofen.common.presenter.BaseApiPresenter;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.base.IListView;
import com.peltevex.goods.goods.model.GoodsModel;
import com.peltevex.goods.goods.model.response.GoodsDriverListResponse;

/**
 * The drivers who called about ("call") or viewed ("show") one goods.
 */
public class DriverListPresenter extends BaseApiPresenter<IListView, GoodsModel> {

    public DriverListPresenter(IListView view, Context context) {
        super(view, context, new GoodsModel((BaseActivity) context));
    }

    public void getCallList(String goodsId) {
        mModel.callList(goodsId, mView.getPage() + "", this::show);
    }

    public void getShowList(String goodsId) {
        mModel.showList(goodsId, mView.getPage() + "", this::show);
    }

    /**
     * Skips delivery when the view has gone, so a reply that arrives after the screen closes has
     * no effect.
     */
    private void show(GoodsDriverListResponse response) {
        if (mView != null) {
            mView.loadSuccess(response.getList());
        }
    }
}
