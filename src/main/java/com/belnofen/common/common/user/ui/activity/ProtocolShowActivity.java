/*
 * Screen without a title bar that shows the agreement notice, with two ranges of the text made
 * clickable and colored. The ranges open the user agreement and the privacy agreement in the
 * in-app web view route. The user-agreement URL is chosen by getUrl from the app source value in
 * CMemoryData. clickYes stores false under "show_protocol", opens the login page and closes this
 * screen; clickNo only shows a one-button dialog explaining that the agreement is required.
 */
package com.belnofen.common.common.user.ui.activity;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belnofen.common.R;
import com.belnofen.common.R2;
import com.belnofen.common.common.webview.WebExtra;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.model.http.NetConstant;
import com.belnofen.common.utils.SPUtils;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.dialog.AutoDialogHelper;

public class ProtocolShowActivity extends BaseActivity {


    @BindView(R2.id.tv_btn_no)
    TextView tvBtnNo;
    @BindView(R2.id.v_bg)
    View vBg;
    @BindView(R2.id.iv_top)
    ImageView ivTop;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_content)
    TextView tvContent;

    @Override
    protected void initPresenter() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_protocol_show;
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        noHasTitle();
    }

    @Override
    public void initView() {
        super.initView();
        // LinkMovementMethod is needed for the ClickableSpans to receive taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("感谢您信任并使用运达通！ 我们非常重视您的个人信息及合法权益。为了向您提供更好的找货运货服务，在使用我们的产品前，请您阅读并同意以下协议《用户服务协议》、《用户隐私协议》。");
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouterManager.getInstance().go("/common/webView", new WebExtra(getString(R.string.protocol_user), getUrl()));
            }
        };

        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                RouterManager.getInstance().go("/common/webView", new WebExtra(getString(R.string.protocol_secrecy), NetConstant.PROTOCOL_SECRECY_URL));
            }
        };


        // Fixed character offsets into the text appended above, end exclusive: 68–76 for the user
        // agreement and 77–85 for privacy. Any change to that text must move these ranges.
        builder.setSpan(span1, 68, 76, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(span2, 77, 85, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(builder);
        // The same two ranges are colored so the links stand out; the text is set again
        // afterwards.
        ForegroundColorSpan span11 = new ForegroundColorSpan(Color.parseColor("#00BC8D"));
        builder.setSpan(span11, 68, 76, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.parseColor("#00BC8D")), 77, 85, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.setText(builder);

    }
    /**
     * An app source of "4" gives the goods URL and "5" the car URL; any other value falls through
     * to the driver URL.
     */
    private String getUrl(){
        if (CMemoryData.getAppSorce().equals("4")){
            return NetConstant.PROTOCOL_GOODS_URL;
        }else if (CMemoryData.getAppSorce().equals("5")){
            return NetConstant.PROTOCOL_CAR_URL;
        }else {
            return NetConstant.PROTOCOL_DRIVER_URL;
        }
    }
    public void clickYes(View view) {
        // Records under "show_protocol" that the notice was accepted before moving on to login.
        SPUtils.putBoolean("show_protocol", false);
        RouterManager.getInstance().go(ProtocolShowActivity.this, "/common/login/loginPage");
        finish();
    }
    private void onClickYesResult(Boolean permission) throws Exception {

        RouterManager.getInstance().go(ProtocolShowActivity.this, "/common/login/loginPage");
        finish();

    }
    /**
     * This screen stays open, so the user can still accept after closing the dialog.
     */
    public void clickNo(View view) {

        AutoDialogHelper.showContentOneBtn(ProtocolShowActivity.this, "为了保证您正常使用运达通APP，您需要同意我们的协议，如果不同意，您将无法正常运行APP", "我知道了");
    }

}
