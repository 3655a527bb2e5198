/*
 * Switches between a fixed list of fragments inside one container. It hides the current fragment
 * and shows or adds the next, so each fragment keeps its state while hidden.
 */
package com.belnofen.common.view.base;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.belnofen.common.presenter.IPresenter;

import java.util.ArrayList;

/**
 * Hosts the fragments of getFragments() in getContainerViewId(), showing one at a time.
 */
public abstract class BaseFragmentActivity<P extends IPresenter> extends BaseActivity<P> {
    protected Activity myRxActivity = this;
    protected ArrayList<BaseFragment> mFragments;
    private Fragment currFragment;

    protected abstract ArrayList<BaseFragment> getFragments();

    protected abstract int getContainerViewId();

    @Override
    public void initView() {
        super.initView();
        // Fetched once here; changePage reads this list, so it must not be called before initView.
        mFragments = getFragments();
    }

    public void changePage(int index) {
        BaseFragment fragment = mFragments.get(index);
        // The tag is the text of Class.toString: the word class followed by the full class name.
        setCurrFragment(fragment, fragment.getClass().toString());
    }

    public void setCurrFragment(BaseFragment fragment, String tag) {
        // Choosing the current fragment again does nothing, so no empty transaction is committed.
        if (fragment == currFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currFragment != null) {
            transaction.hide(currFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(getContainerViewId(), fragment, tag);
        }
        transaction.commitNowAllowingStateLoss();
        currFragment = fragment;
    }
}
