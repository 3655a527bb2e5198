/*
 * Drives the main screen. onCreate starts LocationService and runs a version check whose result
 * goes to the UpdateView. getUserState and getMessageState fetch the user state, cache it in
 * CMemoryData and broadcast it on the event bus. getShare fetches share text and opens the system
 * share chooser, and a failure is shown as a toast. The model is built from the same context,
 * which must be a BaseActivity.
 */
package com.belnofen.common.common.main.presenter;

import android.content.Context;
import android.content.Intent;

import com.belnofen.common.common.main.model.BaseMainModel;
import com.belnofen.common.common.main.model.response.ShareResponse;
import com.belnofen.common.common.system.UpdateModel;
import com.belnofen.common.common.user.model.UserModel;
import com.belnofen.common.common.user.ui.view.UpdateView;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.location_service.LocationService;
import com.belnofen.common.manager.event.BusManager;
import com.belnofen.common.model.event.MessageEvent;
import com.belnofen.common.model.event.UserStateEvent;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.presenter.BaseApiPresenter;
import com.belnofen.common.view.base.BaseActivity;

/**
 * Main page presenter: the update check on create, the user state with the message red dot, and
 * sharing the download link.
 */
public class BaseMainPresenter extends BaseApiPresenter<UpdateView, BaseMainModel> {

    public BaseMainPresenter(UpdateView mView, Context mContext) {
        // The context is cast to BaseActivity, so passing another Context type throws
        // ClassCastException.
        super(mView, mContext, new BaseMainModel((BaseActivity) mContext));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The main page is where a logged-in user lands: the location service runs from here on.
        mContext.startService(new Intent(mContext, LocationService.class));
        new UpdateModel(mActivity).updateVersion(response -> {
            // The update result is shown only while the view is still attached.
            if (mView != null) {
                mView.showUpdate(response);
            }
        });
    }

    public void getMessageState() {
        // Passing false posts only MessageEvent, which is enough to refresh the red dot, and skips
        // UserStateEvent.
        getUserState(false);
    }

    /**
     * Stores the user state and posts MessageEvent; with postState also UserStateEvent first.
     */
    public void getUserState(boolean postState) {
        new UserModel(mActivity).getUserState(response -> {
            // A null response posts nothing and leaves the cached state as it was.
            if (response != null) {
                if (postState) {
                    // UserStateEvent is posted before CMemoryData is written, while MessageEvent
                    // is posted after it.
                    BusManager.getBus().post(new UserStateEvent(response));
                }
                CMemoryData.setUserState(response);
                BusManager.getBus().post(new MessageEvent(response));
            }
        });
    }

    public void getShare() {
        mModel.getShare(new ObserverOnNextListener<ShareResponse>() {
            @Override
            public void onNext(ShareResponse response) {
                // The share text is the content, a space, then the url. For example, content
                // "Join" and url "u" give "Join u". The title is used as the subject.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, response.getTitle());
                intent.putExtra(Intent.EXTRA_TEXT, response.getContent() + " " + response.getUrl());
                // The chooser lets the user pick the target app on each share, and its heading is
                // the share title.
                mContext.startActivity(Intent.createChooser(intent, response.getTitle()));
            }

            @Override
            public void onError(String code, String msg) {
                // The server's message is shown only while the view is attached.
                if (mView != null) {
                    mView.showToast(msg);
                }
            }
        });
    }
}
