/*
 * Drives the company invitation screen. On creation it loads the user's state and then the
 * company's details. It also sends the user's answer to an invitation, or a request to leave the
 * company. The user state is fetched through the common UserModel, posted on the event bus and
 * cached in CMemoryData before the company request starts, so the view's setCompanyInfo can read
 * that cached state. Each success callback shows a toast and closes the page.
 */
package com.peltevex.goods.user.presenter;

import android.content.Context;

import com.belnofen.common.common.login.mobel.response.DefaultResponse;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.manager.event.BusManager;
import com.belnofen.common.model.event.UserStateEvent;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.presenter.BaseApiPresenter;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.base.BaseActivity;
import com.peltevex.goods.user.model.UserModel;
import com.peltevex.goods.user.model.param.CompanyInviteParam;
import com.peltevex.goods.user.model.param.QuitCompanyParam;
import com.peltevex.goods.user.ui.view.CompanyView;

public class CompanyInvitePresenter extends BaseApiPresenter<CompanyView, UserModel> {

    public CompanyInvitePresenter(CompanyView view, Context context) {
        super(view, context, new UserModel((BaseActivity) context));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getCompanyInfo();
    }

    /**
     * The isconfirm string goes unchanged into CompanyInviteParam; the activity passes "2" or "3".
     */
    public void companyInvite(String isconfirm) {
        mModel.companyInvite(new CompanyInviteParam(isconfirm), defaultResponse -> {
            // The response can arrive after the view is gone, hence the null check before touching
            // it.
            if (mView != null) {
                mView.showToast("提交成功");
                mView.finishPage();
            }
        });
    }

    public void quitCompany(String company_id) {
        mModel.quitCompany(new QuitCompanyParam(company_id), new ObserverOnNextListener<DefaultResponse>() {
            @Override
            public void onNext(DefaultResponse response) {
                if (mView != null) {
                    mView.showToast("已经退出该公司");
                    mView.finishPage();
                }
            }

            @Override
            public void onError(String code, String msg) {
                Toaster.showShortToast(msg);
            }
        });
    }

    public void getCompanyInfo() {
        // The state request uses the common module's UserModel rather than mModel. The company
        // request is nested in its callback, so it runs only after a non-null state has been
        // posted and cached.
        new com.belnofen.common.common.user.model.UserModel(mActivity).getUserState(userStateResponse -> {
            if (userStateResponse != null) {
                BusManager.getBus().post(new UserStateEvent(userStateResponse));
                CMemoryData.setUserState(userStateResponse);
                // The company request goes through this package's UserModel, and the view is
                // updated only when both the response and the view are present.
                mModel.getCompanyInfo(companyInfoResponse -> {
                    if (companyInfoResponse != null && mView != null) {
                        mView.setCompanyInfo(companyInfoResponse);
                    }
                });
            }
        });
    }
}
