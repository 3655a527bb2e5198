/*
 * Adds a second presenter to HomeFragment. newHomePresenter fetches location, user state, banner
 * and notices. The HomeView callbacks hand the banner and notice lists to the inherited mPresenter
 * and then redraw the list.
 */
package com.peltevex.goods.main.ui.fragment;

import com.belnofen.common.common.main.model.bean.NoticeBean;
import com.belnofen.common.common.main.view.HomeView;
import com.belnofen.common.model.bean.BannerBean;
import com.belnofen.common.utils.map.LocationUtils;
import com.peltevex.goods.main.presenter.NewHomePresenter;

import java.util.ArrayList;

/**
 * Home tab: HomeFragment's list, with the banner, notices, user state and location of
 * NewHomePresenter.
 */
public class NewHomeFragment extends HomeFragment implements HomeView {

    private NewHomePresenter newHomePresenter;

    @Override
    protected void initPresenter() {
        // super runs first, then the extra presenter is built; initData and loadData use it, so it
        // must exist before they run.
        super.initPresenter();
        newHomePresenter = new NewHomePresenter(this, getActivity());
    }

    @Override
    public void initData() {
        // Location and user state are requested before the base initData starts the list load.
        LocationUtils.location(getActivity(), newHomePresenter);
        newHomePresenter.getUserState();
        super.initData();
    }

    @Override
    public void loadData() {
        // Each load also requests the banner and the notices again.
        super.loadData();
        newHomePresenter.getBanner();
        newHomePresenter.getNotices();
    }

    @Override
    public void setBanner(ArrayList<BannerBean> list) {
        mPresenter.setBanner(list);
        // The whole list is redrawn once the new banner list has been handed to mPresenter.
        getListView().getAdapter().notifyDataSetChanged();
    }

    @Override
    public void setNoice(ArrayList<NoticeBean> list) {
        mPresenter.setNotices(list);
        getListView().getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        newHomePresenter.onDestroy();
    }
}
