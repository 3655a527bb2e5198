/*
 * A base Fragment that ties a presenter to the fragment lifecycle and keeps the fragment on the
 * event bus from onCreate to onDestroy. onCreate registers with BusManager and onDestroy
 * unregisters, so the two calls stay paired. onCreateView builds the view and the presenter. Every
 * later lifecycle callback calls super first and then forwards to mPresenter if one was set. It
 * also shows a loading dialog that is created on first use, and it implements IView by finishing
 * the host activity and showing short toasts.
 */
package com.belnofen.common.view.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belnofen.common.manager.event.BusManager;
import com.belnofen.common.presenter.IPresenter;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.dialog.LoadingDialog;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutResId() into mView, then runs initPresenter, the presenter's onCreate,
 * initView and initData.
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment implements IView {
    /**
     * Stays null if initPresenter does not assign it, which is why every forwarding call checks
     * for null first.
     */
    protected P mPresenter;
    protected BaseActivity mActivity;
    protected View mView;
    /**
     * Created on the first showLoading and reused afterwards.
     */
    private LoadingDialog loadingDialog;

    protected abstract void initPresenter();

    public abstract int getLayoutResId();

    public void initView() {
    }

    public void initData() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BusManager.getBus().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        mView = inflater.inflate(getLayoutResId(), container, false);
        // Binding happens before initView, so initView can already use the bound fields.
        ButterKnife.bind(this, mView);
        // The host must be a BaseActivity, or this cast throws ClassCastException.
        mActivity = (BaseActivity) getActivity();
        initPresenter();
        if (mPresenter != null) {
            // The presenter's onCreate runs here, not in the fragment's onCreate, so it comes
            // after initPresenter and before initView.
            mPresenter.onCreate();
            mPresenter.onCreateView(inflater, container, savedInstanceState);
        }
        initView();
        initData();
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mPresenter != null) {
            mPresenter.onViewCreated(view, savedInstanceState);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mPresenter != null) {
            mPresenter.onActivityCreated(savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mPresenter != null) {
            mPresenter.onStop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog before the presenter is destroyed, so the dialog is not left
        // open after the fragment is gone.
        cancelLoading();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        BusManager.getBus().unregister(this);
    }

    public void showLoading() {
        // Keeps one dialog per fragment; repeated calls neither create a second dialog nor show it
        // twice.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getActivity());
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void cancelLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void finishPage() {
        // getActivity is null once the fragment is detached, and then nothing happens.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showToast(String msg) {
        Toaster.showShortToast(msg);
    }
}
