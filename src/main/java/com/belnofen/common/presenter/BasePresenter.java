/*
 * Base presenter that keeps the context it was given and casts it to BaseActivity when it is one.
 * Its lifecycle hooks are empty, so subclasses override only the ones they need.
 */
package com.belnofen.common.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belnofen.common.view.base.BaseActivity;

/**
 * Presenter base: keeps the context, and the activity when the context is a BaseActivity.
 */
public class BasePresenter implements IPresenter {
    protected Context mContext;
    /**
     * Null when the context is not a BaseActivity, for example an application context. Subclasses
     * must check it before use.
     */
    protected BaseActivity mActivity;

    public BasePresenter(Context context) {
        mContext = context;
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    public BaseActivity getActivity() {
        return mActivity;
    }

    /**
     * Hooks mirroring fragment and activity lifecycle callbacks. None of them does anything here.
     */
    @Override
    public void onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
