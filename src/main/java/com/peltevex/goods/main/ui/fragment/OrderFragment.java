/*
 * Shows a five-tab order list with a search box that filters whichever tab is on screen. initView
 * first builds one OrderListFragment per tab and attaches them to the ViewPager and title strip.
 * It then wires the search field, whose debounced text goes to the visible fragment's
 * searchOrderByBillNo. The search subscription is disposed in onDestroyView, and every onResume
 * refreshes NetConstant.GOODS_PICK from a server setting through OrderModel.
 */
package com.peltevex.goods.main.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.model.http.NetConstant;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.utils.KeyboardUtil;
import com.belnofen.common.view.adapter.PagerFragmentAdapter;
import com.belnofen.common.view.base.BaseFragment;
import com.belnofen.common.view.viewpagetitle.ViewPagerTitle;
import com.belnofen.common.view.widget.ClearEditView;
import com.peltevex.goods.R;
import com.peltevex.goods.order.OrderModel;
import com.peltevex.goods.order.model.response.GoodsSignResponse;
import com.peltevex.goods.order.ui.fragment.OrderListFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class OrderFragment extends BaseFragment  {

    @BindView(R.id.tab_layout)
    ViewPagerTitle tabLayout;

    @BindView(R.id.vp_order)
    ViewPager vpOrder;

    ClearEditView etSearch;
    /**
     * Titles in tab order; position i must stay paired with the fragment built with state "i" in
     * getTaskFragments, so both lists change together.
     */
    private String[] tabs = new String[]{"全部", "新货源", "待成交", "待提货", "待签收"};

    private PagerFragmentAdapter<OrderListFragment> pagerAdapter;

    private Disposable searchDisposable;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    public void initView() {
        super.initView();
        initPageTitle();
        // Must follow initPageTitle, because the search subscriber reads pagerAdapter and vpOrder.
        setHeadSerach();
    }


    private void initPageTitle() {
        pagerAdapter = new PagerFragmentAdapter<>(getChildFragmentManager(), getTaskFragments());
        vpOrder.setAdapter(pagerAdapter);
        tabLayout.initData(tabs, vpOrder, 0);
    }

    @OnClick(R.id.tv_sgin)
    public void sign() {
        RouterManager.getInstance().go("/activity/order/signOrder");
    }


    /**
     * The order of this list decides which fragment a search reaches, since the search picks the
     * adapter item at the pager's current position.
     */
    private ArrayList<OrderListFragment> getTaskFragments() {
        ArrayList<OrderListFragment> list = new ArrayList<>();
        list.add(OrderListFragment.getInstance("0"));
        list.add(OrderListFragment.getInstance("1"));
        list.add(OrderListFragment.getInstance("2"));
        list.add(OrderListFragment.getInstance("3"));
        list.add(OrderListFragment.getInstance("4"));
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        getSysQueryKst();
    }

    public void getSysQueryKst() {
        OrderModel orderModel = new OrderModel(mActivity);
        orderModel.getSysQueryKst(new ObserverOnNextListener<GoodsSignResponse>() {
            @Override
            public void onNext(GoodsSignResponse model) {
                // Only a value of exactly 1 sets the flag true and any other value sets it false;
                // onError does nothing, so a failed request leaves the previous value in place.
                NetConstant.GOODS_PICK = model.getValue() == 1;
            }

            @Override
            public void onError(String code, String msg) {

            }
        });
    }

    public void changePage(int which) {
        tabLayout.setCurrentItem(which);
    }


    public void setHeadSerach() {
        // Not bound by annotation, so it is looked up here; getSearchText reads it and needs this
        // to have run during initView.
        etSearch = mView.findViewById(R.id.et_search);
        mView.findViewById(R.id.tv_search).setVisibility(View.GONE);
        etSearch.setVisibility(View.VISIBLE);
        etSearch.setHint("请输入货源号或客户订单号");
        TextView tvCancel = mView.findViewById(R.id.tv_cancel);

        tvCancel.setOnClickListener(v -> {
            etSearch.setText("");
            tvCancel.setVisibility(View.GONE);
            //隐藏键盘
            new KeyboardUtil(getContext()).hideSoftInputFromWindow(getActivity(), true);
        });

        // textChanges also emits the current text on subscribe, so an empty search runs about 1200
        // ms after start. Typing A, AB, ABC within one second yields a single search for ABC.
        // Debounce emits off the main thread, so observeOn must come before the view work.
        searchDisposable = RxTextView.textChanges(etSearch)
                .debounce(1200, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(CharSequence::toString)
                .subscribe(myCar -> {
                    // Whitespace-only text also takes this branch and searches with an empty
                    // string after trim; only truly empty text reaches the else branch, which
                    // leaves the cancel button's visibility unchanged.
                    if (myCar.length() > 0) {
                        tvCancel.setVisibility(View.VISIBLE);
                        ((OrderListFragment) pagerAdapter.getItem(vpOrder.getCurrentItem())).searchOrderByBillNo("" + myCar.trim());
                    } else if (myCar.trim().length() == 0) {
                        ((OrderListFragment) pagerAdapter.getItem(vpOrder.getCurrentItem())).searchOrderByBillNo("");
                    }
                });

    }

    @Override
    public void onDestroyView() {
        // Disposing before super stops the debounced subscriber from touching views of a destroyed
        // layout.
        if (searchDisposable != null) {
            searchDisposable.dispose();
            searchDisposable = null;
        }
        super.onDestroyView();
    }

    public String getSearchText() {
        return etSearch.getText().toString().trim();
    }
}
