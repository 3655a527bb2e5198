/*
 * Shows a dialog where a total is split into two editable payment amounts, with any uncovered part
 * of the total shown as a remainder (pay3). setAllMoney and setHostState feed initView: initView
 * fills both fields from the total and colours the two hosting labels from isHost. After that,
 * every text change in either field recomputes pay1, pay2 and pay3 through setPayInfo. On confirm,
 * submit checks the amounts and hands all three to the QuoteClickListener as strings.
 */
package com.peltevex.goods.goods.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.dialog.BaseDialog;
import com.peltevex.goods.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class QuoteDialog extends BaseDialog implements TextWatcher {

    /**
     * When null, confirming does nothing and the dialog stays open.
     */
    private QuoteClickListener listener;
    private ImageView ivCancel;
    private TextView tvConfirm, tvHosting1, tvHosting2, tvPay3, tvAllMoney;
    private EditText etPay1, etPay2;
    private boolean isHost = false;
    /**
     * All amounts are kept rounded to two decimals by getDoubleTwo; allMoney is the total the two
     * payments are checked against.
     */
    private double pay1, pay2, pay3, allMoney;

    public QuoteDialog(Context context) {
        super(context, R.layout.dialog_quote);
    }

    public void setAllMoney(String allMoney) {
        // Rounds the parsed total half-up to two decimals before it is stored.
        this.allMoney = getDoubleTwo(StringUtils.getDoubleToString(allMoney));
    }

    public void setHostState(boolean host) {
        isHost = host;
    }

    /**
     * Reads isHost, so setHostState must be called before initView to have an effect.
     */
    private void setHostView() {
        if (isHost) {
            tvHosting1.setTextColor(mContext.getResources().getColor(R.color.root_green));
            tvHosting1.setBackgroundResource(R.drawable.shape_bg_border_green_r16);
            tvHosting2.setTextColor(mContext.getResources().getColor(R.color.root_green));
            tvHosting2.setBackgroundResource(R.drawable.shape_bg_border_green_r16);
        } else {
            tvHosting1.setTextColor(mContext.getResources().getColor(R.color.hint_cccccc));
            tvHosting1.setBackgroundResource(R.drawable.shape_bg_border_gray_r16);
            tvHosting2.setTextColor(mContext.getResources().getColor(R.color.hint_cccccc));
            tvHosting2.setBackgroundResource(R.drawable.shape_bg_border_gray_r16);
        }
        // Disabled labels don't deliver taps, so the setHosting listeners attached in initView
        // don't fire and the labels keep the state set here.
        tvHosting1.setEnabled(false);
        tvHosting2.setEnabled(false);
    }

    @Override
    public void initView() {
        super.initView();
        setShowBottom();
        ivCancel = view.findViewById(R.id.iv_close);
        tvConfirm = view.findViewById(R.id.tv_btn_confirm);
        ivCancel.setOnClickListener(view -> dismiss());
        tvConfirm.setOnClickListener(view -> submit());
        etPay1 = view.findViewById(R.id.et_pay_1);
        etPay2 = view.findViewById(R.id.et_pay_2);
        tvHosting1 = view.findViewById(R.id.tv_hosting_1);
        tvHosting2 = view.findViewById(R.id.tv_hosting_2);
        tvPay3 = view.findViewById(R.id.tv_pay_3);
        tvAllMoney = view.findViewById(R.id.tv_all_money);
        tvHosting1.setOnClickListener(view -> setHosting(tvHosting1));
        tvHosting2.setOnClickListener(view -> setHosting(tvHosting2));
        // Runs before the watchers are attached, so its setText calls don't trigger setPayInfo;
        // pay3 and tvPay3 stay unset until the first edit.
        setMoneyInfo();
        etPay1.addTextChangedListener(this);
        etPay2.addTextChangedListener(this);
        setHostView();
    }

    // Splits the total into two halves; with an odd total the extra unit goes to pay1.
    private void setMoneyInfo() {
        // The total is shown with two decimals before any adjustment below.
        tvAllMoney.setText(getDoubleShow(allMoney) + "");
        if (allMoney % 2 != 0 && allMoney % 1 == 0) {
            allMoney = allMoney - 1;
            pay1 = getDoubleTwo(allMoney / 2) + 1;
            pay2 = getDoubleTwo(allMoney / 2);
            allMoney = pay1 + pay2;
        } else {
            pay1 = getDoubleTwo(allMoney / 2);
            pay2 = getDoubleTwo(allMoney - pay1);
        }
        // Shown without trailing zeros, matching the double values of pay1 and pay2.
        etPay1.setText(new BigDecimal(String.valueOf(pay1)).stripTrailingZeros().toPlainString());
        etPay2.setText(new BigDecimal(String.valueOf(pay2)).stripTrailingZeros().toPlainString());
    }

    private void setHosting(TextView textView) {
        // Tag "1" means selected (green); any other tag switches the label to "1".
        if (textView.getTag().equals("1")) {
            textView.setTextColor(mContext.getResources().getColor(R.color.hint_cccccc));
            textView.setBackgroundResource(R.drawable.shape_bg_border_gray_r16);
            textView.setTag("0");
        } else {
            textView.setTextColor(mContext.getResources().getColor(R.color.root_green));
            textView.setBackgroundResource(R.drawable.shape_bg_border_green_r16);
            textView.setTag("1");
        }
    }

    /**
     * Returns the opposite flag: "1" gives "0", and any other value gives "1".
     */
    private String getResetHosting(String hosting) {
        if (hosting.equals("1")) {
            return "0";
        }
        return "1";
    }

    private void submit() {
        // Only the two payments are checked; pay3 is passed on whatever its value.
        if (pay1 == 0f && pay2 == 0f) {
            Toaster.showLongToast("现付和到付不能都是0元");
            return;
        } else {
            if ((pay1 + pay2) > allMoney) {
                Toaster.showLongToast("您输入的金额大于总金额");
                return;
            }
        }
        if (listener != null) {
            // Doubles are concatenated, so an amount of 4 is sent as "4.0".
            listener.onQuote(pay1 + "", pay2 + "", pay3 + "");
            dismiss();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        setPayInfo();
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    private double getDoubleTwo(double value) {
        // BigDecimal.valueOf works from the double's decimal string, so 2.675 rounds to 2.68
        // rather than to its binary value below 2.675.
        BigDecimal bigDecimal = BigDecimal.valueOf(value).setScale(2, BigDecimal.ROUND_HALF_UP);
        return bigDecimal.doubleValue();
    }

    private String getDoubleShow(double value){
        // Always prints two decimals, for example 7 as "7.00".
        DecimalFormat df =   new DecimalFormat("0.00");
        return df.format(value);
    }

    private void setPayInfo() {
        pay1 = getDoubleTwo(StringUtils.getDoubleToString(etPay1.getText().toString()));
        pay2 = getDoubleTwo(StringUtils.getDoubleToString(etPay2.getText().toString()));
        pay3 = 0d;
        // pay3 is non-zero only when the two payments fall short of the total; otherwise it stays
        // 0.
        if ((pay1 + pay2) < allMoney) {
            pay3 = getDoubleTwo(allMoney - pay1 - pay2);
        }
        // The int cast drops the decimals, so a remainder of 2.75 is shown as "2".
        tvPay3.setText((int) pay3 + "");
    }

    public interface QuoteClickListener {
        void onQuote(String pay1, String pay2, String pay3);
    }

    public void setListener(QuoteClickListener listener) {
        this.listener = listener;
    }
}
