/*
 * Builds the rows of a paged home list for an IListView. getHomeData runs two subclass steps:
 * initMenuData fills the three parallel menu lists, then getEndDataList fetches the subclass's own
 * rows and hands them to setSuccessData. On page 1, setSuccessData prepends the header rows before
 * passing everything to the view's loadSuccess. The banner and notice rows are single final
 * objects that setBanner and setNotices refill in place, so every page-1 list holds those same two
 * instances.
 */
package com.belnofen.common.common.main.presenter;

import android.content.Context;

import com.belnofen.common.common.main.model.BaseMainModel;
import com.belnofen.common.common.main.model.bean.NoticeBean;
import com.belnofen.common.common.main.model.item.BannerItem;
import com.belnofen.common.common.main.model.item.HomeMenuItem;
import com.belnofen.common.common.main.model.item.HomeMenuListItem;
import com.belnofen.common.common.main.model.item.NoticeListItem;
import com.belnofen.common.common.main.model.item.SmallTitleItem;
import com.belnofen.common.model.bean.BannerBean;
import com.belnofen.common.presenter.BaseApiPresenter;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.base.IListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Home list: page 1 starts with the banner, menu, notice and title rows, then the subclass's rows.
 * The banner and notice rows keep their lists across refreshes; setBanner/setNotices fill them.
 */
public abstract class BaseHomePresenter extends BaseApiPresenter<IListView, BaseMainModel> {

    /**
     * The three menu lists are read by index together: entry i takes menuNames[i], menuIcons[i]
     * and routePaths[i]. The icon and route lists must be at least as long as menuNames, or get(i)
     * throws IndexOutOfBoundsException.
     */
    protected List<String> menuNames = new ArrayList<>();
    protected List<Integer> menuIcons = new ArrayList<>();
    protected List<String> routePaths = new ArrayList<>();
    /**
     * Final, so a later setBanner changes what this row holds without a new row object being added
     * to the list.
     */
    private final BannerItem bannerItem = new BannerItem(new ArrayList<>());
    private final NoticeListItem noticeListItem = new NoticeListItem(new ArrayList<>());

    public BaseHomePresenter(IListView view, Context context) {
        // The context is cast to BaseActivity, so any other Context type throws ClassCastException
        // here.
        super(view, context, new BaseMainModel((BaseActivity) context));
    }

    protected abstract void initMenuData();

    protected abstract void getEndDataList();

    protected abstract SmallTitleItem getSmallTitleItem();

    /**
     * Menu data is set up first so the menu lists are filled when setSuccessData builds the menu
     * row from them.
     */
    public void getHomeData() {
        initMenuData();
        getEndDataList();
    }

    public void setBanner(ArrayList<BannerBean> list) {
        // A null list becomes an empty one, so the row never holds null.
        bannerItem.setList(list == null ? new ArrayList<>() : list);
    }

    public void setNotices(ArrayList<NoticeBean> list) {
        noticeListItem.setList(list == null ? new ArrayList<>() : list);
    }

    protected void setSuccessData(List<?> list) {
        // A result that arrives after the view is gone is dropped.
        if (mView == null) {
            return;
        }
        ArrayList<Object> data = new ArrayList<>();
        // Only page 1 gets the four header rows. For example, 5 rows on page 1 give 9 items, and 5
        // rows on page 2 give 5 items.
        if (mView.getPage() == 1) {
            ArrayList<HomeMenuItem> menus = new ArrayList<>();
            // The menu row is rebuilt from the current lists on each page-1 load, with one entry
            // per menu name.
            for (int i = 0; i < menuNames.size(); i++) {
                menus.add(new HomeMenuItem(menuNames.get(i), menuIcons.get(i), routePaths.get(i)));
            }
            data.add(bannerItem);
            data.add(new HomeMenuListItem(menus));
            data.add(noticeListItem);
            data.add(getSmallTitleItem());
        }
        // The list must not be null, or addAll throws NullPointerException.
        data.addAll(list);
        mView.loadSuccess(data);
    }
}
