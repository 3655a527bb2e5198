/*
 * Drives the "my" profile tab. onResume asks the presenter for the user state, and each
 * UserStateEvent then fills in the name, avatar, auth labels, the conditional hmi9 entry and the
 * company label. It also starts the one-time guide the first time. Tapping the avatar opens a
 * dialog to preview it or pick a new one; a picked PicEvent is uploaded, and a successful
 * PicUploadEvent swaps the avatar in. The wallet entry runs setWalletAction, then openPA, then
 * gotoWallet. These steps share msWalletStatus and the wallet flags on CMemoryData.getUserState(),
 * and gotoWallet decides which wallet screen opens. The remaining click handlers route to other
 * screens, some only when AuthStateHandle.isAuth passes.
 */
package com.peltevex.goods.main.ui.fragment;

import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.common.common.login.mobel.response.DefaultResponse;
import com.belnofen.common.common.system.mobel.response.UpdateVersionResponse;
import com.belnofen.common.common.user.model.UserModel;
import com.belnofen.common.common.user.model.bean.PingAnAcountResponse;
import com.belnofen.common.common.user.model.extra.CarExtra;
import com.belnofen.common.common.user.model.extra.DriverExtra;
import com.belnofen.common.common.user.model.param.OpenWalletAccountParam;
import com.belnofen.common.common.user.model.response.UserStateResponse;
import com.belnofen.common.common.user.model.state.AuthStateHandle;
import com.belnofen.common.common.user.ui.view.UpdateView;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.config.CPersisData;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.manager.event.Subscribe;
import com.belnofen.common.manager.guide.GuideBean;
import com.belnofen.common.manager.guide.GuideManager;
import com.belnofen.common.manager.imagchoose.ChooseManager;
import com.belnofen.common.manager.imageloader.ILoader;
import com.belnofen.common.manager.imageloader.LoaderManager;
import com.belnofen.common.manager.imagepreview.ImagePreviewInfo;
import com.belnofen.common.manager.imagepreview.ImagePreviewManager;
import com.belnofen.common.model.event.PicEvent;
import com.belnofen.common.model.event.PicUploadEvent;
import com.belnofen.common.model.event.UserStateEvent;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.utils.ClickUtils;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.SystemUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.base.BaseFragment;
import com.belnofen.common.view.dialog.AutoDialogHelper;
import com.belnofen.common.view.dialog.SelectPicBottomDialog;
import com.belnofen.common.view.widget.HorizontalMenuItem;
import com.peltevex.goods.R;
import com.peltevex.goods.WalletUtils;
import com.peltevex.goods.main.presenter.MainPresenter;
import com.peltevex.goods.main.ui.activity.MainActivity;
import com.peltevex.goods.user.model.extra.InvoiceExtra;

public class MyFragment extends BaseFragment<MainPresenter> implements UpdateView, View.OnClickListener {

    /**
     * ButterKnife fills these view fields; until it does they are null, which is why setState
     * checks tvName before touching any view.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_top_title)
    RelativeLayout rlTopTitle;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.hmi_1)
    HorizontalMenuItem hmi1;
    @BindView(R.id.hmi_2)
    HorizontalMenuItem hmi2;
    @BindView(R.id.hmi_3)
    HorizontalMenuItem hmi3;
    @BindView(R.id.hmi_4)
    HorizontalMenuItem hmi4;
    @BindView(R.id.hmi_5)
    HorizontalMenuItem hmi5;
    @BindView(R.id.hmi_6)
    HorizontalMenuItem hmi6;
    @BindView(R.id.hmi_7)
    HorizontalMenuItem hmi7;
    @BindView(R.id.hmi_8)
    HorizontalMenuItem hmi8;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    @BindView(R.id.ll_guide)
    LinearLayout llGuide;
    @BindView(R.id.ns_my)
    NestedScrollView nsMy;
    @BindView(R.id.hmi_9)
    HorizontalMenuItem hmi9;
    @BindView(R.id.hmi_10)
    HorizontalMenuItem hmi10;
    @BindView(R.id.hmi_11)
    HorizontalMenuItem hmi11;
    @BindView(R.id.hmi_12)
    HorizontalMenuItem hmi12;

    /**
     * Limits the automatic guide to one run per fragment instance; CPersisData.getIsGuide() must
     * also be true.
     */
    private boolean isShowGuide = true;
    /**
     * Latest avatar URL, taken from a user-state response or a successful upload, and used by the
     * preview.
     */
    private String lastHeadUrl;
    /**
     * Local "wallet opened" flag; this class only ever sets it to true, from a wallet_status of
     * "1" or a successful open call.
     */
    boolean msWalletStatus = false;
    @Override
    protected void initPresenter() {
        // The presenter gets both this fragment and the host activity.
        mPresenter= new MainPresenter(this,getActivity());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView() {
        super.initView();
    }

    /**
     * Scrolls to the top, then shows the first guide overlay anchored on llGuide 100 ms later,
     * after the scroll request. The GuideBean carries R.id.tv_next and this fragment as listener,
     * so onClick handles the "next" tap.
     */
    private void guide(){
        nsMy.smoothScrollTo(0,0);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GuideBean guideBean=new GuideBean(R.layout.layout_guide_my_top, Gravity.TOP,
                        R.id.tv_next,MyFragment.this,"my_guide_1",false);
                GuideManager.guide(MyFragment.this,llGuide,guideBean);
            }
        },100);
    }

    /**
     * The dialog's "look" action previews the current avatar and expands from its on-screen
     * bounds; the "select" action starts single-image picking, whose result comes back as a
     * PicEvent.
     */
    @OnClick(R.id.iv_avatar)
    public void showImg(View view) {
        SelectPicBottomDialog selectPicBottomDialog = new SelectPicBottomDialog(getActivity(), new SelectPicBottomDialog.SPClickInterface() {
            @Override
            public void onLook() {
                ImagePreviewInfo imagePreviewInfo = new ImagePreviewInfo();
                Rect bounds = new Rect();
                ivAvatar.getGlobalVisibleRect(bounds);
                imagePreviewInfo.setBounds(bounds);
                // With no known URL, the literal path "headUrl" is passed instead of an empty one.
                if (StringUtils.isBlank(lastHeadUrl)) {
                    imagePreviewInfo.setPath("headUrl");
                } else {
                    imagePreviewInfo.setPath(lastHeadUrl);
                }
                ImagePreviewManager.getPreviewer().preview((BaseActivity) getActivity(), imagePreviewInfo);
            }

            @Override
            public void OnSelectPic() {
                ChooseManager.getChooser().chooseSingle(getActivity());
            }
        });
        selectPicBottomDialog.show();
    }

    /**
     * Uploads the picked image with type code "3"; the outcome comes back through showPicEvent.
     */
    @Subscribe
    public void pic(PicEvent picEvent) {
        if (picEvent != null) {
            mPresenter.uploadImageFile("3", picEvent.getPath());
        }
    }

    /**
     * Failed uploads are ignored and the old avatar stays. On success the new URL goes both into
     * lastHeadUrl and into the shared user state, so later previews and readers of CMemoryData see
     * it.
     */
    @Subscribe
    public void showPicEvent(PicUploadEvent picUploadEvent) {
        if (picUploadEvent != null) {
            if (picUploadEvent.isSuccess()) {
                lastHeadUrl = picUploadEvent.getUrl();
                ILoader.Options options = ILoader.Options.circleOptions();
                options.loadingResId = R.mipmap.ic_default_avatar;
                options.loadErrorResId = R.mipmap.ic_default_avatar;
                CMemoryData.getUserState().setIcon_head_url(lastHeadUrl);
                LoaderManager.getLoader().loadNet(ivAvatar, picUploadEvent.getUrl(), options);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches the user state every time the tab resumes, so the labels and wallet flags stay
        // current.
        mPresenter.getUserState(true);
    }

    @Subscribe
    public void onUserState(UserStateEvent userStateEvent) {
        if (userStateEvent != null) {
            if (userStateEvent.getResponse() != null) {
                setState(userStateEvent.getResponse());
            }
        }
    }

    /**
     * lastHeadUrl is updated even when the views are unbound; everything else needs the bound
     * views.
     */
    private void setState(UserStateResponse response) {
        if (null == response) return;
        lastHeadUrl = response.getIcon_head_url();
        if (null != tvName) {
            tvName.setText(response.getUser_name());
            ILoader.Options options = ILoader.Options.circleOptions();
            options.loadingResId = R.mipmap.ic_default_avatar;
            options.loadErrorResId = R.mipmap.ic_default_avatar;
            LoaderManager.getLoader().loadSimpleTarget(ivAvatar, response.getIcon_head_url(), options);
            // The top state label is built from both the owner status and the user status.
            AuthStateHandle.setAuthStateTop(tvState, response.getUser_owner_status(), response.getUser_status());

            hmi8.setRightTxt(AuthStateHandle.getAuthStateStr(response.getUser_status()));
            hmi4.setRightTxt(AuthStateHandle.getAuthStateStr(response.getUser_owner_status()));
            if(response.isOWTB()){
                hmi9.setVisibility(View.VISIBLE);
            }else {
                hmi9.setVisibility(View.GONE);
            }
            // Runs the guide from the first state update only; help() can replay it later
            // regardless of the flag.
            if(CPersisData.getIsGuide()&&isShowGuide){
                //只引导一次
                isShowGuide=false;
                guide();
            }
            // Example: isconfirm false with isconfirmValue "1" shows "待加入" (pending). Any other
            // value, including blank, shows "未加入" (not joined).
            if(response.getIsconfirm()){
                hmi12.setRightTxt(response.getCompanyName());
            }else {
                if (StringUtils.isNotBlank(response.getIsconfirmValue())
                        && response.getIsconfirmValue().equals("1")) {
                    hmi12.setRightTxt("待加入");
                } else {
                    hmi12.setRightTxt("未加入");
                }

            }

        }
    }

    /**
     * Routes to the settings screen.
     */
    @OnClick(R.id.iv_setting)
    public void setting(View view) {
        RouterManager.getInstance().go("/common/setting");
    }

    /**
     * Returns early when ClickUtils.isFastClick(400) reports a repeated tap, and needs real-name
     * auth. The loading shown here is only cancelled in gotoWallet, so any wallet path added later
     * must end there.
     */
    @OnClick(2131296516)
    public void wallet(View view) {
        if(ClickUtils.isFastClick(400))return;
        if (AuthStateHandle.isRealAuth(getContext())) {

            showLoading();
            setWalletAction();

        }
    }


    /**
     * If neither the wallet nor the PA account is marked open, it fetches fresh state and opens
     * accounts before navigating. Otherwise it navigates at once and does any opening in the
     * background.
     */
    public  void setWalletAction() {
        //钱包状态为1则视为已开通；钱包与平安账户都未开通时先重新开通，否则直接去下一步
        if (!TextUtils.isEmpty(CMemoryData.getUserState().getWallet_status())
                && CMemoryData.getUserState().getWallet_status().equals("1")) {
            msWalletStatus = true;
        }
        if (!CMemoryData.getUserState().isWallet_status_pingan() && !msWalletStatus) {
            // A fresh server read avoids reopening a wallet already opened elsewhere.
            new UserModel(mActivity).getUserState(response -> {
                if (response != null && !"1".equals(response.getWallet_status())) {
                    mPresenter.openWalletAccount(new OpenWalletAccountParam(CMemoryData.getUserState().getUser_id()), new ObserverOnNextListener<DefaultResponse>() {
                        @Override
                        public void onNext(DefaultResponse response) {
                            // The flags change only on code "1". Either way the flow continues: if
                            // the PA account is still closed it goes to openPA(true), otherwise
                            // straight to gotoWallet.
                            if (response.getCode().equals("1")) {
                                CMemoryData.getUserState().setWallet_status("1");
                                msWalletStatus = true;
                            }
                            if (!CMemoryData.getUserState().isWallet_status_pingan()) {
                                openPA(true);
                            } else {
                                gotoWallet();
                            }
                        }

                        @Override
                        public void onError(String errorCode, String message) {
                            // A failed wallet open still moves on to the PA step, so the loading
                            // can finish.
                            openPA(true);
                        }
                    });
                } else {
                    // A null response leaves the flags alone but still tries the PA account.
                    if (response != null) {
                        CMemoryData.getUserState().setWallet_status("1");
                        msWalletStatus = true;
                    }
                    openPA(true);
                }
            });
        } else {
            if (!msWalletStatus) {
                // Background refresh: this callback does not hold up the gotoWallet call below,
                // which uses the flags as they are now.
                new UserModel(mActivity).getUserState(response -> {
                    if (response != null && !"1".equals(response.getWallet_status())) {
                        mPresenter.openWalletAccount(new OpenWalletAccountParam(CMemoryData.getUserState().getUser_id()), new ObserverOnNextListener<DefaultResponse>() {
                            @Override
                            public void onNext(DefaultResponse response) {
                                if (response.getCode().equals("1")) {
                                    CMemoryData.getUserState().setWallet_status("1");
                                    msWalletStatus = true;
                                }
                            }

                            @Override
                            public void onError(String errorCode, String message) {

                            }
                        });
                    }
                });
            }
            // With isFirstOpen false, openPA only updates the PA flag, because navigation has
            // already happened.
            if (!CMemoryData.getUserState().isWallet_status_pingan()) {
                openPA(false);
            }
            // Example: wallet_status "1" and the PA account closed leads to
            // launchWalletMain(mActivity, false, true).
            gotoWallet();
        }
    }

    /**
     * Queries the PA account and stores its open state. If it is closed, it asks the presenter to
     * open it and records the result as code "1" or not. When isFirstOpen is true, each handled
     * branch ends in gotoWallet, which the caller relies on to end loading.
     */
    final   void openPA(final boolean isFirstOpen) {
        new UserModel(mActivity).selectPAWalletAccount(new ObserverOnNextListener<PingAnAcountResponse>() {
            @Override
            public void onNext(PingAnAcountResponse response) {
                if (response != null) {
                    CMemoryData.getUserState().setWallet_status_pingan(response.isOpen());
                    if (!response.isOpen()) {        //如果未开户
                        mPresenter.openPAWalletAccount(new ObserverOnNextListener<DefaultResponse>() {
                            @Override
                            public void onNext(DefaultResponse response) {
                                if (response.getCode().equals("1")) {
                                    CMemoryData.getUserState().setWallet_status_pingan(true);
                                } else {
                                    CMemoryData.getUserState().setWallet_status_pingan(false);
                                }
                                if (isFirstOpen) {
                                    gotoWallet();
                                }
                            }

                            @Override
                            public void onError(String errorCode, String message) {
                                if (isFirstOpen) {
                                    gotoWallet();
                                }
                            }
                        });
                    } else {
                        if (isFirstOpen) {
                            gotoWallet();
                        }
                    }
                }
            }

            @Override
            public void onError(String errorCode, String message) {
                if (isFirstOpen) {
                    gotoWallet();
                }

            }
        });
    }

    /**
     * Argument order is (PA open, wallet open): both open gives (true, true), wallet only gives
     * (false, true), PA only gives (true, false), and neither shows the failure toast.
     */
    final    void gotoWallet() {
        cancelLoading();
        if (CMemoryData.getUserState().isWallet_status_pingan() || msWalletStatus) {
            if (msWalletStatus) {
                if (CMemoryData.getUserState().isWallet_status_pingan()) {
                    WalletUtils.launchWalletMain(mActivity, true, true);
                } else {
                    WalletUtils.launchWalletMain(mActivity, false, true);
                }
            } else {
                if (CMemoryData.getUserState().isWallet_status_pingan()) {
                    WalletUtils.launchWalletMain(mActivity, true, false);
                }
            }

        } else {
            Toaster.showShortToast("钱包开通失败或者账户被冻结，请联系客服！");
        }
    }

    /**
     * Needs AuthStateHandle.isAuth before opening the car list.
     */
    @OnClick(2131296521)
    public void ownCar(View view) {
        if (AuthStateHandle.isAuth(getActivity())) {
            RouterManager.getInstance().go("/common/user/myCar", new CarExtra(4));
        }
    }

    /**
     * Needs AuthStateHandle.isAuth before opening the driver list.
     */
    @OnClick(R.id.hmi_6)
    public void ownDriver(View view) {
        if (AuthStateHandle.isAuth(getActivity())) {
            RouterManager.getInstance().go("/common/user/myDriver", new DriverExtra(4));
        }
    }

    /**
     * Needs AuthStateHandle.isAuth before opening goods-owner authentication.
     */
    @OnClick(R.id.hmi_4)
    public void auth(View view) {
        if (AuthStateHandle.isAuth(getActivity())) {
            RouterManager.getInstance().go("/activity/user/authGoodsOwner2");
        }
    }

    /**
     * Replays the guide on demand without checking isShowGuide.
     */
    @OnClick(R.id.hmi_7)
    public void help(View view) {
        guide();
    }

    /**
     * Opens real-name auth without any auth check.
     */
    @OnClick(R.id.hmi_8)
    public void real(View view) {
            RouterManager.getInstance().go("/activity/user/authReal");
    }

    /**
     * Sharing is handled entirely by the presenter.
     */
    @OnClick(2131296524)
    public void shareDownload(View view) {
        mPresenter.getShare();
    }

    /**
     * Needs AuthStateHandle.isAuth; the entry is visible only when the state response reports
     * isOWTB.
     */
    @OnClick(R.id.hmi_9)
    public void owtb(View view) {
        if (AuthStateHandle.isAuth(getActivity())) {
            RouterManager.getInstance().go("/activity/order/owtbOrder");
        }
    }

    /**
     * Opens the invoice screen with InvoiceExtra(false).
     */
    @OnClick(2131296517)
    public void invoice(View view){
        RouterManager.getInstance().go("/activity/user/invoice",new InvoiceExtra(false));
    }

    /**
     * Opens feedback without any auth check.
     */
    @OnClick(2131296518)
    public void feedback(View view) {
            RouterManager.getInstance().go("/common/user/feedBack");
    }


    /**
     * isconfirmValue "0" or "3" shows the "no company joined" dialog. Any other value, including
     * null, opens the company invite screen.
     */
    @OnClick(R.id.hmi_12)
    public void company(View view){
        if(!"0".equals(CMemoryData.getUserState().getIsconfirmValue())&&!"3".equals(CMemoryData.getUserState().getIsconfirmValue())) {
            RouterManager.getInstance().go("/activity/user/companyInvite");
        }else {
            AutoDialogHelper.showContentOneBtn(getActivity(),"您当前没有加入公司。");
        }
    }

    /**
     * Opens the blacklist screen without any auth check.
     */
    @OnClick(2131296520)
    public void blackList(View view){
        RouterManager.getInstance().go("/activity/car/blakclist");
    }

    @Override
    public void showUpdate(UpdateVersionResponse response) {

    }

    /**
     * Handles the guide's "next" button by handing off to MainActivity.guide(); the cast assumes
     * this fragment is hosted in MainActivity.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i== R.id.tv_next) {
            ((MainActivity)getActivity()).guide();
        }
    }


    /**
     * Passes the service hotline number to SystemUtils.call.
     */
    @OnClick(R.id.iv_kefu)
    public void kefu(View view) {
        SystemUtils.call(getActivity(),"400-000-0000");
    }

    @OnClick(2131296522)
    public void contact(View view) {
    }

}
