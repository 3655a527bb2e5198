/*
 * Hosts the four-tab main screen, where the bottom bar switches between the home, orders, messages
 * and profile fragments from getFragments. On creation it sets up the wallet. On each resume it
 * asks for the company status and, when the status is "2", shows a dialog asking the user to quit.
 * Event-bus subscriptions update the message tab's red dot and switch tabs, and onNewIntent can
 * select a tab and an order sub-page. The tab indexes used by changeIndex, setRedDot and the bar
 * must stay in the order getFragments builds.
 */
package com.peltevex.goods.main.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.belnofen.common.CommonApp;
import com.belnofen.common.callback.WalletListener;
import com.belnofen.common.common.login.mobel.response.DefaultResponse;
import com.belnofen.common.common.main.model.event.IndexEvent;
import com.belnofen.common.common.main.model.response.CompanyStatusResponse;
import com.belnofen.common.common.message.ui.MessageFragment;
import com.belnofen.common.common.system.mobel.response.UpdateVersionResponse;
import com.belnofen.common.common.user.ui.dialog.UpdateDialog;
import com.belnofen.common.common.user.ui.view.UpdateView;
import com.belnofen.common.common.webview.fdd.FddWebExtra;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.manager.event.BusManager;
import com.belnofen.common.manager.event.Subscribe;
import com.belnofen.common.model.event.MessageEvent;
import com.belnofen.common.model.event.MessageWhenReadEvent;
import com.belnofen.common.model.event.PicEvent;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.extra.DefaultExtra;
import com.belnofen.common.model.extra.TabIndexExtra;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.utils.ResourceUtils;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.base.BaseFragment;
import com.belnofen.common.view.base.BaseFragmentActivity;
import com.belnofen.common.view.bottombar.BottomBarBean;
import com.belnofen.common.view.bottombar.BottomBarView;
import com.belnofen.common.view.dialog.AutoDialog;
import com.belnofen.common.view.dialog.AutoDialogHelper;
import com.peltevex.goods.R;
import com.peltevex.goods.WalletUtils;
import com.peltevex.goods.main.presenter.MainPresenter;
import com.peltevex.goods.main.ui.fragment.MyFragment;
import com.peltevex.goods.main.ui.fragment.NewHomeFragment;
import com.peltevex.goods.main.ui.fragment.OrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:主页面
 */
public class MainActivity extends BaseFragmentActivity<MainPresenter> implements UpdateView {

  @BindView(R.id.frame_content)
  FrameLayout frameContent;
  @BindView(R.id.bbv)
  BottomBarView bbv;

  /**
   * Created on the first showUpdate and reused afterwards, so one update dialog serves every
   * update notice.
   */
  private UpdateDialog updateDialog;
  /**
   * Replaced only when no dialog is showing; the confirm listener dismisses whichever instance
   * this field holds when the quit succeeds.
   */
  private AutoDialog deactivateDialog;
  /**
   * Set from the status response just before showDeactivateDialog, and read when the user confirms
   * quitting.
   */
  private String companyId;

  @Override
  protected void initPresenter() {
    mPresenter = new MainPresenter(this, this);
  }

  @Override
  protected void initTitle() {
    super.initTitle();
    noHasTitle();
  }

  /**
   * Kept alongside the fragment list so that changeSecondIndex and guide can call these fragments
   * directly; both are assigned in getFragments.
   */
  private OrderFragment orderFragment;
  private NewHomeFragment homeFragment;

  @Override
  public int getLayoutResId() {
    return R.layout.activity_main;
  }

  @Override
  public void initView() {
    super.initView();
    initBottom();
    // A DefaultExtra whose flag is true sends the user straight to the real-name auth route,
    // carrying the same extra.
    DefaultExtra extra = (DefaultExtra) getIntent().getSerializableExtra(BaseExtra.getExtraName());
    if (extra != null && extra.isBool()) {
      RouterManager.getInstance().go("/activity/user/authReal", extra);
    }

  }

  private void toFDD() {
    // Opens the common web view titled "实名认证" with the auth flag on and the show flag off.
    FddWebExtra extra = new FddWebExtra("实名认证", "");
    extra.setAuth(true);
    extra.setShow(false);
    RouterManager.getInstance().go("/common/fdd_webview", extra);
  }

  @Override
  public void initData() {
    super.initData();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      ArrayList<String> imagePaths = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
      // Only the first selected path is used, and it is broadcast as a PicEvent; nothing is posted
      // for an empty or blank selection.
      if (imagePaths != null && imagePaths.size() > 0) {
        String path = imagePaths.get(0);
        if (StringUtils.isNotBlank(path)) {
          BusManager.getBus().post(new PicEvent(path));
        }
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    WalletUtils.initWallet(CommonApp.config);
    // The wallet listener lets common code open an order's wallet bill through WalletUtils.
    CommonApp.setWalletListener(new WalletListener() {
      @Override
      public void toWallet(Activity context, String orderId) {
        WalletUtils.launchWalletBill(context, orderId);
      }
    });
  }

  private void initBottom() {
    // Bar entries follow the order of getFragments: 0 home, 1 orders, 2 messages, 3 profile. Index
    // 2 is the tab the red-dot handlers mark.
    List<BottomBarBean> beans = new ArrayList<>();
    BottomBarBean barBean1 = new BottomBarBean();
    barBean1.setText(ResourceUtils.getString(R.string.index_home));
    barBean1.setDefaultIcon(R.mipmap.tab_hone_default);
    barBean1.setDefaultSelectIcon(R.mipmap.tab_hone_selection);
    BottomBarBean barBean2 = new BottomBarBean();
    barBean2.setText(ResourceUtils.getString(R.string.index_order));
    barBean2.setDefaultIcon(R.mipmap.tab_order_default);
    barBean2.setDefaultSelectIcon(R.mipmap.tab_order_selection);
    BottomBarBean barBean3 = new BottomBarBean();
    barBean3.setText(ResourceUtils.getString(R.string.index_message));
    barBean3.setDefaultIcon(R.mipmap.tab_news_default);
    barBean3.setDefaultSelectIcon(R.mipmap.tab_news_selection);
    BottomBarBean barBean4 = new BottomBarBean();
    barBean4.setText(ResourceUtils.getString(R.string.index_my));
    barBean4.setDefaultIcon(R.mipmap.tab_my_default);
    barBean4.setDefaultSelectIcon(R.mipmap.tab_my_selection);
    beans.add(barBean1);
    beans.add(barBean2);
    beans.add(barBean3);
    beans.add(barBean4);
    bbv.bindData(beans);
    bbv.bindTopView(frameContent);
    bbv.setTextSelectorLocalColor(R.color.text_color_gray_8A, R.color.root_green);
    bbv.setOnBottomBarSelectListener((i, bottomBarBean) -> {
      changePage(i);
      // Switching to the home or profile tab also asks the presenter for the message state.
      if (i == 0 || i == 3) {
        mPresenter.getMessageState();
      }
    });
    // Both the bar check and the shown fragment are set, so the screen starts on home with the
    // matching tab highlighted.
    bbv.setCheck(0);
    changePage(0);
  }

  @Override
  protected ArrayList<BaseFragment> getFragments() {
    orderFragment = new OrderFragment();
    homeFragment = new NewHomeFragment();
    ArrayList<BaseFragment> fragments = new ArrayList<>();
    fragments.add(homeFragment);
    fragments.add(orderFragment);
    fragments.add(new MessageFragment());
    fragments.add(new MyFragment());
    return fragments;
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Back sends the app to the launcher's home screen instead of finishing this activity, and
    // returning true consumes the key.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      Intent intent = new Intent(Intent.ACTION_MAIN);
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      intent.addCategory(Intent.CATEGORY_HOME);
      startActivity(intent);
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  private void showDeactivateDialog() {
    // The isShowing guard keeps repeated resumes from stacking a second dialog over a visible one.
    if (deactivateDialog == null || !deactivateDialog.isShowing()) {
      deactivateDialog = AutoDialogHelper.getContentOneBtnNoDismiss(myRxActivity,
        "您加入的公司已停用，请退出\n否则无法操作",
        "确认退出", new AutoDialogHelper.OnConfirmListener() {
        @Override
        public void onClick() {
          // The dialog closes only after the quit request succeeds; on error it stays open and the
          // server message is shown.
          mPresenter.quitCompany(companyId, new ObserverOnNextListener<DefaultResponse>() {
            @Override
            public void onNext(DefaultResponse response) {
              deactivateDialog.dismiss();
            }

            @Override
            public void onError(String code, String msg) {
              Toaster.showShortToast(msg);
            }
          });
        }
      });
      deactivateDialog.setCanceledOnTouchOutside(false);
      deactivateDialog.show();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // This runs on every resume, so each return to the screen re-checks the company; errors are
    // ignored.
    mPresenter.getCompanyStatus(new ObserverOnNextListener<CompanyStatusResponse>() {
      @Override
      public void onNext(CompanyStatusResponse response) {
        // Only status "2" triggers a reaction: its company id is kept for the quit request and the
        // dialog is shown.
        if (response.getStatus().equals("2")) {
          companyId = response.getCompanyId();
          showDeactivateDialog();
        }
      }

      @Override
      public void onError(String code, String msg) {

      }
    });
  }

  @Override
  protected int getContainerViewId() {
    return R.id.frame_content;
  }

  @Subscribe
  public void eventMessage(MessageEvent messageEvent) {
    if (bbv != null && messageEvent != null) {
      // Both message events set the dot on tab 2, the messages tab, from the response's message
      // state.
      bbv.setRedDot(2, messageEvent.getResponse().getMessageState());
    }
  }

  @Subscribe
  public void eventMessage(MessageWhenReadEvent messageWhenReadEvent) {
    if (bbv != null && messageWhenReadEvent != null) {
      bbv.setRedDot(2, messageWhenReadEvent.getResponse().getMessageState());
    }
  }

  /** A link or push naming the main page switches to its tab (TransferPresenter posts it). */
  @Subscribe
  public void eventIndex(IndexEvent indexEvent) {
    changeIndex(indexEvent.getIndex());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Dialogs that are still showing are dismissed here, so they do not outlive the activity.
    if (updateDialog != null && updateDialog.isShowing()) {
      updateDialog.dismiss();
      updateDialog = null;
    }
    if (deactivateDialog != null && deactivateDialog.isShowing()) {
      deactivateDialog.dismiss();
    }
  }

  @Override
  public void showUpdate(UpdateVersionResponse response) {
    if (updateDialog == null) {
      updateDialog = new UpdateDialog(this, response);
    } else {
      updateDialog.setUpdateResponse(response);
    }
    updateDialog.show();

  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    try {
      TabIndexExtra tabIndexExtra = (TabIndexExtra) intent.getSerializableExtra(TabIndexExtra.getExtraName());
      // An index of -1 leaves that level unchanged. For example, index 1 with second index -1
      // switches to orders only. A wrong extra type or an out-of-range index is caught and
      // printed.
      if (tabIndexExtra != null && tabIndexExtra.getIndex() != -1) {
        changeIndex(tabIndexExtra.getIndex());
      }
      if (tabIndexExtra != null && tabIndexExtra.getSecondIndex() != -1) {
        changeSecondIndex(tabIndexExtra.getSecondIndex());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void changeIndex(int index) {
    // The fragment's class name serves as its tag; the index must be 0 to 3, matching getFragments
    // and the bar.
    setCurrFragment(mFragments.get(index), mFragments.get(index).getClass().toString());
    bbv.setCheck(index);
  }

  public void changeSecondIndex(int index) {
    // This needs getFragments to have assigned orderFragment already.
    orderFragment.changePage(index);
  }

  /**
   * 执行引导步骤
   */
  public void guide() {
    // The home tab is selected first so the guide runs on the visible home fragment.
    changeIndex(0);
    homeFragment.guide();
  }
}
