/*
 * Turns a Retrofit API interface into mApiService, caching one Retrofit per base URL on a single
 * shared OkHttpClient. A subclass builds a CommonParam with getParams, calls mApiService, and
 * passes the resulting Observable to one of the handle* methods. handle runs the call on the io
 * scheduler and delivers on the main thread. When an activity is present it also ties the stream
 * to that activity's destroy and may show a LoadingDialog. It then unwraps CommonResponse: data
 * goes to the listener, and errors go through fail.
 */
package com.belnofen.common.model.http.base;

import android.os.Looper;

import com.belnofen.common.CommonApp;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.config.CPersisData;
import com.belnofen.common.model.http.NetConstant;
import com.belnofen.common.model.http.RxHelper;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.model.http.callback.ObserverOnResultListener;
import com.belnofen.common.utils.Logger;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.SystemUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.dialog.LoadingDialog;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Base of every model: T is the Retrofit API interface, built as mApiService. Each call posts a
 * CommonParam from getParams and gets a CommonResponse, unwrapped by the handlers below.
 */
public class BaseModel<T> {
    private static final String TAG = "BaseModel";
    /**
     * Keyed by base URL, so every model built with the same URL reuses one Retrofit. This static
     * map is only touched inside the synchronized getRetrofit.
     */
    private static final Map<String, Retrofit> sRetrofits = new HashMap<>();
    /**
     * Created lazily on the first getRetrofit call and shared by every cached Retrofit.
     */
    private static OkHttpClient sClient;

    protected CommonParam mParam;
    protected T mApiService;
    /**
     * May be null. Then handle neither binds to a lifecycle nor shows a loading dialog.
     */
    protected BaseActivity mActivity;

    public BaseModel(Class<T> api) {
        this(api, null);
    }

    public BaseModel(Class<T> api, BaseActivity activity) {
        this(api, activity, NetConstant.BASE_URL);
    }

    public BaseModel(Class<T> api, BaseActivity activity, String baseUrl) {
        mActivity = activity;
        // A new API proxy is created for each model instance, while the Retrofit behind it is
        // reused from the cache.
        mApiService = getRetrofit(baseUrl).create(api);
    }

    /**
     * Synchronized because the map and the client are static: two concurrent first calls must not
     * build two clients or two Retrofits for one URL.
     */
    private static synchronized Retrofit getRetrofit(String baseUrl) {
        Retrofit retrofit = sRetrofits.get(baseUrl);
        if (retrofit == null) {
            if (sClient == null) {
                // The logged-in user is identified to the server by the "mobile" header.
                sClient = new OkHttpClient.Builder().addInterceptor(chain -> {
                    Request.Builder builder = chain.request().newBuilder();
                    // The header is read on every request, so a login or logout takes effect on
                    // the next call without rebuilding the client.
                    String mobile = CMemoryData.getUserMobile();
                    if (CPersisData.getIsLogin() && StringUtils.isNotBlank(mobile)) {
                        builder.header("mobile", mobile);
                    }
                    return chain.proceed(builder.build());
                }).build();
            }
            // Retrofit rejects a base URL that does not end with "/", so baseUrl has to keep that
            // form.
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(sClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            sRetrofits.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    protected CommonParam getParams(String method) {
        return getParams(method, null);
    }

    protected CommonParam getParams(String method, Object param) {
        // userId is null while no user info is held in memory. The other envelope fields are read
        // from CMemoryData at call time.
        String userId = CMemoryData.getUserInfo() != null ? CMemoryData.getUserInfo().getUser_id() : null;
        CommonParam commonParam = new CommonParam(method, param, userId, CMemoryData.getToken(),
                CMemoryData.getAppSorce(), SystemUtils.getVersionName(CommonApp.getInstance()));
        // A fresh Gson serializes the envelope only for this debug log line.
        Logger.d(TAG, "request " + new Gson().toJson(commonParam));
        return commonParam;
    }

    protected <R> void handleOnNextObserver(Observable<CommonResponse<R>> observable, ObserverOnNextListener<R> listener) {
        handle(observable, listener, true, true);
    }

    protected <R> void handleOnNextObserver(Observable<CommonResponse<R>> observable, ObserverOnNextListener<R> listener, boolean showLoading) {
        handle(observable, listener, true, showLoading);
    }

    /**
     * The NoActivity variants skip lifecycle binding and the dialog even when mActivity is set, so
     * the request keeps running after the activity is destroyed.
     */
    protected <R> void handleOnNextObserverNoActivity(Observable<CommonResponse<R>> observable, ObserverOnNextListener<R> listener) {
        handle(observable, listener, false, false);
    }

    protected <R> void handleOnResultObserver(Observable<CommonResponse<R>> observable, ObserverOnResultListener<R> listener) {
        handle(observable, listener, true, true);
    }

    protected <R> void handleOnResultObserver(Observable<CommonResponse<R>> observable, ObserverOnResultListener<R> listener, boolean showLoading) {
        handle(observable, listener, true, showLoading);
    }

    protected <R> void handleOnResultObserverNoActivity(Observable<CommonResponse<R>> observable, ObserverOnResultListener<R> listener) {
        handle(observable, listener, false, false);
    }

    /**
     * Success hands data to the listener. A failure, from the server or the transport, goes to
     * ObserverOnNextListener.onError, or is toasted for a result-only listener.
     */
    private <R> void handle(Observable<CommonResponse<R>> observable, ObserverOnResultListener<R> listener,
                            boolean withActivity, boolean showLoading) {
        // The scheduler transformer comes first, so subscription work happens on io and every
        // callback below runs on the main thread.
        Observable<CommonResponse<R>> obs = observable.compose(RxHelper.rxSchedulerHelper());
        LoadingDialog dialog = null;
        if (withActivity && mActivity != null) {
            // bindUntilEvent ends the stream when the activity reaches DESTROY, so the listener is
            // not called for a destroyed page.
            obs = obs.compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY));
            // The thread check looks at the caller's thread, since onSubscribe, and with it
            // loading.show(), runs on the thread that calls subscribe.
            if (showLoading && !mActivity.isFinishing() && Looper.myLooper() == Looper.getMainLooper()) {
                dialog = new LoadingDialog(mActivity);
            }
        }
        // Effectively final copy so the anonymous observer can capture it.
        final LoadingDialog loading = dialog;
        obs.subscribe(new Observer<CommonResponse<R>>() {
            @Override
            public void onSubscribe(Disposable d) {
                if (loading != null) {
                    loading.show();
                }
            }

            @Override
            public void onNext(CommonResponse<R> response) {
                // The dialog is closed before the listener runs, so it goes away even if the
                // listener throws.
                dismiss();
                if (response.isSuccess()) {
                    // The payload is passed as it is, so a success with no data reaches the
                    // listener as null.
                    listener.onResult(response.getData());
                } else {
                    fail(listener, response.getErrorCode(), response.getErrorMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                dismiss();
                Logger.e(TAG, "request failed " + e);
                // Every transport error, timeouts and parse failures included, is reported as code
                // "-1" with one fixed message. The Throwable itself is only logged.
                fail(listener, "-1", "网络异常，请稍后重试");
            }

            @Override
            public void onComplete() {
                // Also dismisses here, which covers a stream ended by the lifecycle binding
                // without any onNext.
                dismiss();
            }

            private void dismiss() {
                if (loading != null && loading.isShowing()) {
                    loading.dismiss();
                }
            }
        });
    }

    /**
     * Only ObserverOnNextListener can receive a code and message; any other listener gets the
     * message as a long toast. onError does nothing by default, so a next-listener that does not
     * override it drops failures silently.
     */
    private static <R> void fail(ObserverOnResultListener<R> listener, String code, String msg) {
        if (listener instanceof ObserverOnNextListener) {
            ((ObserverOnNextListener<R>) listener).onError(code, msg);
        } else {
            Toaster.showLongToast(msg);
        }
    }
}
