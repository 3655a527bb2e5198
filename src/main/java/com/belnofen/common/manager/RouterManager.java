/*
 * Wraps ARouter navigation in a singleton. Each overload builds a route from a path, may attach a
 * BaseExtra as a Serializable under the key from BaseExtra.getExtraName(), and then navigates from
 * a given Activity, with a request code, or with no context. The shorter overloads delegate to
 * longer ones, filling in a null extra or the default request code 999. The goAndFinish variants
 * navigate first and close the calling page one second later.
 */
package com.belnofen.common.manager;

import android.app.Activity;
import android.os.Handler;

import com.alibaba.android.arouter.launcher.ARouter;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.utils.Logger;
import com.belnofen.common.view.base.BaseActivity;

/**
 * 路由管理类
 */
public class RouterManager {
    /**
     * Created lazily. The second null test inside the class lock stops two threads from both
     * creating an instance.
     */
    private static RouterManager instance;

    /**
     * Request code used by the goForResult overloads that take none.
     */
    public static final int RESULT_REQUEST_CODE_DEFAULT = 999;

    public static final int RESULT_REQUEST_CODE_CLOSE = 555;

    public static RouterManager getInstance() {
        if (instance == null) {
            synchronized (RouterManager.class) {
                if (instance == null) {
                    instance = new RouterManager();
                }
            }
        }
        return instance;
    }


    /**
     * 跳转，e不为空时携带参数
     *
     * @param activity  跳转页面
     * @param routerUrl 跳转的路由
     */
    public <E extends BaseExtra> void go(Activity activity, String routerUrl, E e) {
        Logger.d("ARouter", "无参数跳转 " + routerUrl);
        if (e != null) {
            // The extra is stored under the current name from BaseExtra.getExtraName(), and the
            // target page must read it under that same name. This overload does not change the
            // name.
            ARouter.getInstance().build(routerUrl).withSerializable(BaseExtra.getExtraName(), e).navigation(activity);
        } else {
            ARouter.getInstance().build(routerUrl).navigation(activity);
        }
    }

    /**
     * 无参数跳转
     *
     * @param activity  跳转页面
     * @param routerUrl 跳转的路由
     */
    public void go(BaseActivity activity, String routerUrl) {
        // Passing null picks the branch that navigates without an extra.
        go(activity, routerUrl, null);
    }


    /**
     * 先跳转，再延迟关闭当前页面
     * @param activity
     * @param routerUrl
     */
    public void goAndFinish(BaseActivity activity, String routerUrl) {
        go(activity, routerUrl);
        // close only schedules the finish, so the navigation started just above is issued before
        // the page is finished one second later.
        close(activity);
    }

    /**
     * 先跳转，再延迟关闭当前页面
     * @param activity
     * @param routerUrl
     */
    public <E extends BaseExtra> void goAndFinish(BaseActivity activity, String routerUrl, E e) {
        go(activity, routerUrl, e);
        close(activity);
    }

    private void close(BaseActivity context) {
        //延迟1000ms再关闭，保证先完成跳转
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (context != null) {
                    context.finishPage();
                }
            }
        }, 1000);
    }

    /**
     * 无参数跳转
     *
     * @param routerUrl 跳转的路由
     */
    public void go(String routerUrl) {
        // The null literal resolves to go(BaseActivity, String), which navigates with a null
        // activity and no extra.
        go(null, routerUrl);
    }


    /**
     * 有数据跳转
     *
     * @param routerUrl 跳转的路由
     * @param extra     携带的对象
     */
    public <E extends BaseExtra> void go(String routerUrl, E extra) {
        // Unlike the other overloads, this one first moves BaseExtra to a new name and then stores
        // the extra under it, so the key changes on every call, and later getExtraName calls
        // return the new name.
        BaseExtra.setExtraName(BaseExtra.nextExtraName());
        ARouter.getInstance().build(routerUrl).withSerializable(BaseExtra.getExtraName(), extra).navigation();
    }

    /**
     * 无参数跳转
     *  @param activity  跳转页面
     * @param routerUrl 跳转的路由
     * @param rquestCode
     */
    public void goForResult(Activity activity, String routerUrl,int rquestCode) {
        Logger.d("ARouter", "无参数跳转 " + routerUrl);
        // Navigating with an Activity and a request code starts the target for a result, so the
        // result returns to that activity's onActivityResult with this code.
        ARouter.getInstance().build(routerUrl).navigation(activity,rquestCode);
    }

    /**
     * 无参数跳转
     *  @param activity  跳转页面
     * @param routerUrl 跳转的路由
     */
    public void goForResult(Activity activity, String routerUrl) {
        goForResult(activity, routerUrl,RESULT_REQUEST_CODE_DEFAULT);
    }

    /**
     * 带参数跳转
     * @param activity
     * @param routerUrl
     * @param rquestCode
     * @param e
     * @param <E>
     */
    public <E extends BaseExtra> void goForResult(Activity activity, String routerUrl,int rquestCode, E e) {
        Logger.d("ARouter", "带参数跳转 " + routerUrl);
        // Uses the current extra name without changing it, like the Activity-based go does.
        ARouter.getInstance().build(routerUrl).withSerializable(BaseExtra.getExtraName(), e).navigation(activity,rquestCode);
    }

    public <E extends BaseExtra> void goForResult(Activity activity, String routerUrl,E e) {
        goForResult(activity,routerUrl,RESULT_REQUEST_CODE_DEFAULT,e);
    }
}
