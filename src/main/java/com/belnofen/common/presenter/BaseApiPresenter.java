package com.belnofen.common.presenter;

import android.content.Context;

import com.belnofen.common.view.base.IView;

/**
 * Presenter with a view and a model. The view is dropped on destroy, so late responses must
 * check mView for null.
 */
public class BaseApiPresenter<V extends IView, M> extends BasePresenter {
    protected V mView;
    protected M mModel;

    public BaseApiPresenter(V view, Context context, M model) {
        super(context);
        mView = view;
        mModel = model;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mView = null;
    }
}
