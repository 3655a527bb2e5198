/*
 * Base for pages built on a shared layout holding a title bar and a content area. It registers
 * each page with ActivityPageManager and the event bus, and undoes both on destroy. Every
 * lifecycle step is pushed into a BehaviorSubject so RxLifecycle can end streams at matching
 * events. The optional presenter receives the same callbacks.
 */
package com.belnofen.common.view.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.belnofen.common.R;
import com.belnofen.common.manager.ActivityPageManager;
import com.belnofen.common.manager.event.BusManager;
import com.belnofen.common.presenter.IPresenter;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.dialog.LoadingDialog;
import com.belnofen.common.view.widget.MyTitleBar;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import butterknife.ButterKnife;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Page frame: title bar over the layout of getLayoutResId(). Runs initPresenter, the presenter's
 * onCreate, initTitle, initView and initData in that order.
 */
public abstract class BaseActivity<P extends IPresenter> extends AppCompatActivity implements LifecycleProvider<ActivityEvent>, IView {

    /** Declared non-null so that Kotlin callers get a plain view type, as the SDK's stubs give them. */
    @NonNull
    @Override
    public <T extends View> T findViewById(int id) {
        return super.findViewById(id);
    }
    /**
     * BehaviorSubject replays the latest event, so a stream bound after onResume still learns
     * where the page is in its lifecycle.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    /**
     * Created by subclasses in initPresenter; it can stay null, and each forwarding call checks
     * for that.
     */
    protected P mPresenter;
    protected Context mContext;
    private MyTitleBar myTitleBar;
    protected LoadingDialog loadingDialog;

    protected abstract void initPresenter();

    public abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // CREATE is emitted right after super, before any view work.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        setContentView(R.layout.fwbase_activity);
        myTitleBar = findViewById(R.id.fwbase_title_bar);
        ViewGroup content = findViewById(R.id.fwbase_content);
        // The subclass layout is added inside the frame's content container, below the title bar.
        LayoutInflater.from(this).inflate(getLayoutResId(), content, true);
        myTitleBar.setOnBackClickListener(v -> onClickBack());
        myTitleBar.setOnRightTextClickListener(v -> onClickRightText());
        myTitleBar.setOnRightImgClickListener(this::onClickRightImg);
        // Binding comes after inflation so that views from getLayoutResId() can be found.
        ButterKnife.bind(this);
        mContext = this;
        ActivityPageManager.getAppManager().addActivity(this);
        // Registered before initPresenter and initData, so events posted during setup reach this
        // page.
        BusManager.getBus().register(this);
        initPresenter();
        if (mPresenter != null) {
            // Presenter onCreate runs before initTitle, initView and initData.
            mPresenter.onCreate();
        }
        initTitle();
        initView();
        initData();
    }

    protected void initTitle() {
        // Default title mode; override initTitle or call noHasTitle for other layouts.
        myTitleBar.setMode(MyTitleBar.Mode.BACK_TITLE);
    }

    public void initView() {
    }

    public void initData() {
    }

    protected void noHasTitle() {
        // Hides only the bar; the content area stays in place.
        myTitleBar.setVisibility(View.GONE);
    }

    public MyTitleBar getMyTitleBar() {
        return myTitleBar;
    }

    protected void onClickBack() {
        finishPage();
    }

    protected void onClickRightText() {
    }

    protected void onClickRightImg() {
    }

    /**
     * Takes a View so it fits the click-listener method reference, then drops it and calls the
     * no-argument hook.
     */
    protected void onClickRightImg(View v) {
        onClickRightImg();
    }

    public Context getContext() {
        return this;
    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public void showToast(String msg) {
        Toaster.showShortToast(msg);
    }

    @Override
    @NonNull
    @CheckResult
    public final Observable<ActivityEvent> lifecycle() {
        // hide() exposes the events read-only, so callers cannot push events into the subject.
        return lifecycleSubject.hide();
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    @NonNull
    @CheckResult
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Completes each bound stream at the event that pairs with the one current at bind time,
        // e.g. bound in onStart it ends at STOP.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    @CallSuper
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
        if (mPresenter != null) {
            mPresenter.onStart();
        }
    }

    @Override
    @CallSuper
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
        if (mPresenter != null) {
            mPresenter.onResume();
        }
    }

    @Override
    @CallSuper
    protected void onPause() {
        // On the way down, events and presenter calls come before super, while on the way up they
        // follow it.
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        if (mPresenter != null) {
            mPresenter.onPause();
        }
        super.onPause();
    }

    @Override
    @CallSuper
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        if (mPresenter != null) {
            mPresenter.onStop();
        }
        super.onStop();
    }

    @Override
    @CallSuper
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        // Unregistering before super stops bus events from reaching a page that is being
        // destroyed.
        BusManager.getBus().unregister(this);
        ActivityPageManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }
}
