/*
 * Builds the home screen as a list fragment whose rows the presenter supplies and whose row types
 * are drawn by the binders registered below. Data is fetched on first init and again on an
 * error-screen retry. Scrolling fades in a floating title bar, and the banner carousel's
 * auto-turning is started in onResume and stopped in onPause. Taps on banners, menus and car cards
 * come back here as listener callbacks and are sent on through RouterManager or the presenter.
 * After a successful load, a set guide flag switches the host activity's index, and guide()
 * highlights a row.
 */
package com.peltevex.goods.main.ui.fragment;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.common.callback.OnBinderItemClickListener;
import com.belnofen.common.common.goods.model.extra.GoodsParamsExtra;
import com.belnofen.common.common.main.binder.BannerBinder;
import com.belnofen.common.common.main.binder.MarqueeViewBinder;
import com.belnofen.common.common.main.binder.MenuItemViewBinder;
import com.belnofen.common.common.main.binder.MenuListViewBinder;
import com.belnofen.common.common.main.binder.SmallTitleBinder;
import com.belnofen.common.common.main.model.bean.NoticeBean;
import com.belnofen.common.common.main.model.item.BannerItem;
import com.belnofen.common.common.main.model.item.HomeMenuItem;
import com.belnofen.common.common.main.model.item.HomeMenuListItem;
import com.belnofen.common.common.main.model.item.NoticeListItem;
import com.belnofen.common.common.main.model.item.SmallTitleItem;
import com.belnofen.common.common.user.model.item.CarItem;
import com.belnofen.common.common.user.model.state.AuthStateHandle;
import com.belnofen.common.common.webview.WebExtra;
import com.belnofen.common.config.CPersisData;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.manager.guide.GuideBean;
import com.belnofen.common.manager.guide.GuideManager;
import com.belnofen.common.model.bean.BannerBean;
import com.belnofen.common.utils.Logger;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.base.IListView;
import com.belnofen.common.view.dialog.AutoDialogHelper;
import com.belnofen.common.view.dialog.BottomListDialog;
import com.belnofen.common.view.dialog.item.DialogListItem;
import com.belnofen.common.view.pagestate.listpage.BaseListFragment;
import com.belnofen.common.view.pagestate.listpage.HeaderView2;
import com.peltevex.goods.R;
import com.peltevex.goods.car.ui.binder.CarBinder;
import com.peltevex.goods.main.presenter.HomePresenter;
import com.peltevex.goods.main.ui.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for every registered binder and for the guide's next button, so
 * binders need only a reference to this fragment.
 */
public class HomeFragment extends BaseListFragment<HomePresenter> implements IListView, OnBinderItemClickListener<BannerBean>, MarqueeViewBinder.NoticeListener, MenuItemViewBinder.MenuClickListener, CarBinder.CarListener, View.OnClickListener {

    /**
     * Floating title bar, hidden while the list is at the top and faded in as it scrolls.
     */
    private LinearLayout llTitle;
    private BottomListDialog bottomListDialog;
    /**
     * Kept as a field so the lifecycle methods can reach its carousel and start or stop
     * auto-turning.
     */
    private BannerBinder banner;

    @Override
    protected void initPresenter() {
        mPresenter = new HomePresenter(this, getActivity());
    }

    @Override
    public void registerDate() {
        banner = new BannerBinder(this);
        // Each item class is mapped to one binder, so a row type the presenter returns with no
        // binder registered here has nothing to draw it.
        register(BannerItem.class, banner);
        register(HomeMenuListItem.class, new MenuListViewBinder(this));
        //公告
        register(NoticeListItem.class, new MarqueeViewBinder(this));

        register(SmallTitleItem.class, new SmallTitleBinder());
        register(CarItem.class, new CarBinder(this));
    }

    @Override
    public void loadData() {
        mPresenter.getHomeData();
    }

    @Override
    public void initData() {
        super.initData();
        loadData();
    }

    @Override
    public void initView() {
        super.initView();

        setHeadView(new HeaderView2(getActivity()));
        addFloatTopView(R.layout.layout_home_top);

        // Looked up from successView after addFloatTopView has added the floating top layout.
        llTitle = successView.findViewById(R.id.ll_title);
        llTitle.setVisibility(View.GONE);

        getListView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //! 获取到RecycleView的Layout
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //! 由layout知道当前显示的第一个空间的position
                int firstItemPos = layoutManager.findFirstVisibleItemPosition();
                //! 由pos找到具体控件
                View firstView = layoutManager.findViewByPosition(firstItemPos);
                // Returns early when no row is laid out for the first visible position, for
                // example while the list is empty.
                if (firstView == null) {
                    return;
                }
                //当前显示的ItemView高度
                int height = firstView.getHeight();
                //当前显示的ItemView滑出去了高度的多少
                int diff = firstView.getTop();
                //列表滑动的高度 = ItemView的占用空间 - ItemView滑出去的高度
                int scollYDistance = firstItemPos * height - diff;

                // Back at the very top the bar is hidden again rather than left fully transparent.
                if (scollYDistance == 0) {
                    llTitle.setVisibility(View.GONE);
                }
                if (scollYDistance > 0) {
                    // Alpha rises linearly over the first 240 of scroll: a distance of 120 gives
                    // 0.5, and anything from 240 up is clamped to fully opaque.
                    float durtion = scollYDistance / 240f;
                    llTitle.setVisibility(View.VISIBLE);
                    if (durtion > 1) {
                        durtion = 1f;
                    }
                    llTitle.setAlpha(durtion);
                }

            }
        });
    }

    @Override
    public void onItemClick(View v, int position, BannerBean item) {
        // A banner with a blank redirect URL ignores the tap, and any other opens the web view
        // with its title and URL.
        if (StringUtils.isNotBlank(item.getRedirect_url()))
            RouterManager.getInstance().go("/common/webView",
                    new WebExtra(item.getWeb_title(), item.getRedirect_url()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts turning with an interval of 3000, and only when not already turning, so resuming
        // does not restart a running carousel.
        if (banner != null && banner.getBanner() != null && !banner.getBanner().isTurning()) {
            banner.getBanner().startTurning(3000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (banner.getBanner() != null) {
            banner.getBanner().stopTurning();
        }
    }

    @Override
    public void onNoticeClick(NoticeBean noticeBean) {

    }

    //跳转菜单点击回调
    @Override
    public void menuClick(HomeMenuItem bean) {
        // The menu's route opens only when AuthStateHandle.isAuth returns true for this activity.
        if (AuthStateHandle.isAuth(getActivity())) {
            RouterManager.getInstance().go(bean.getRoutePath());
        }
    }

    /**
     * 熟车点击
     * 取消熟车 或者 添加熟车
     */
    @Override
    public void onLeftClick(CarItem bean) {
        // A car already marked as familiar asks for confirmation before removal, while any other
        // car is added straight away through the presenter.
        if (bean.getVehicleknowell_status()) {
            showDeleteDialog(bean);
        } else {
            mPresenter.addFamiliarCar(bean.getId());
        }
    }

    @Override
    public void onRightClick(CarItem bean) {
        //发布货源
        RouterManager.getInstance().go("/activity/goods/releaseGoods", new GoodsParamsExtra(1, bean));
    }

    /**
     * 底部列表dialog
     */
    private void showListDialog(CarItem bean) {
        // Option 0 opens the release screen and option 1 the batch order screen, and both pass the
        // same extra for the chosen car.
        ArrayList<DialogListItem> title = new ArrayList<>();
        title.add(new DialogListItem("给他下单"));
        title.add(new DialogListItem("批量下单"));
        bottomListDialog = new BottomListDialog(getActivity(), title);
        bottomListDialog.setItemClickListener((item, position) -> {
            if (position == 0) {
                //给他下单
                RouterManager.getInstance().go("/activity/goods/releaseGoods",
                        new GoodsParamsExtra(1, bean));
            } else if (position == 1) {
                //批量下单
                RouterManager.getInstance().go("/activity/order/batchOrder",
                        new GoodsParamsExtra(1, bean));
            }
        });
        bottomListDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog still on screen when the fragment is destroyed, so it does not
        // outlive the fragment.
        if (bottomListDialog != null && bottomListDialog.isShowing()) {
            bottomListDialog.dismiss();
            bottomListDialog = null;
        }
    }

    @Override
    public void onErrorClick() {
        super.onErrorClick();
        // A retry from the error state refreshes the list.
        doRefresh();
    }

    //删除熟车提示弹窗
    public void showDeleteDialog(CarItem bean) {
        // The presenter's delete call runs only from the dialog's confirm callback.
        AutoDialogHelper.showContent(getActivity(), "删除后该辆车将从您的熟车列表中消失", () ->
                mPresenter.deleteFamiliarCar(bean.getId()));
    }

    @Override
    public void loadSuccess(List<?> list) {
        super.loadSuccess(list);
        // The cast requires the host to be MainActivity, which is asked to change to index 3 while
        // the guide flag is set.
        if (CPersisData.getIsGuide()) {
            ((MainActivity) getActivity()).changeIndex(3);
        }
    }

    @Override
    public boolean onEmpty() {
        return true;
    }

    public void guide() {
        // With no rows there is nothing to highlight, so the guide flag is cleared instead.
        if (getData().size() == 0) {
            CPersisData.setIsGuide(false);
        } else {
            getListView().scrollToPosition(0);
            // Waits 100 after scrolling to the top so that the rows are laid out before their
            // views are read.
            new Handler().postDelayed(() -> {
                GuideBean guideBean = new GuideBean(R.layout.layout_guide_home_3, Gravity.BOTTOM, R.id.tv_next_3, this::onClick,
                        "my_guide_3", true);
                try {
                    // Expects the list's second child to be a RecyclerView and highlights that
                    // list's first child. A failed cast, null or other exception clears the guide
                    // flag and shows the message in a toast and the log.
                    GuideManager.guide(this, ((RecyclerView) getListView().getChildAt(1)).getChildAt(0), guideBean);
                } catch (Exception e) {
                    CPersisData.setIsGuide(false);
                    e.printStackTrace();
                    Toaster.showLongToast("报错了 " + e.getMessage());
                    Logger.e("报错了 " + e.getMessage());
                }
            }, 100);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The guide layout's next button arrives here through the GuideBean callback.
            case R.id.tv_next_3:
                break;
        }
    }
}
