/*
 * Loads one page of projects that match a keyword, filtered by the string carried in the launch
 * DefaultExtra.
 */
package com.peltevex.goods.goods.presenter;

import android.content.Context;

import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.extra.DefaultExtra;
import com.belnofen.common.presenter.BaseApiPresenter;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.base.IListView;
import com.peltevex.goods.goods.model.GoodsModel;

/**
 * 项目列表: 按客户(DefaultExtra.getStr())与名称查询
 */
public class ProjectPresenter extends BaseApiPresenter<IListView, GoodsModel> {

    public ProjectPresenter(IListView view, Context context) {
        super(view, context, new GoodsModel((BaseActivity) context));
    }

    public void getProjectList(String keyword, String code) {
        DefaultExtra extra = (DefaultExtra) mActivity.getIntent().getSerializableExtra(BaseExtra.getExtraName());
        // Without a launch extra the filter is an empty string rather than null, and the page
        // number is sent as a string. The extra is read again on every call.
        mModel.getProjectList(mView.getPage() + "", keyword, extra == null ? "" : extra.getStr(), response -> {
            if (mView != null) {
                mView.loadSuccess(response.getList());
            }
        });
    }
}
