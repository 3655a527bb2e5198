/*
 * Collects a freight payment plan in a bottom sheet: the user picks a pay type from a horizontal
 * list, fills the amount fields that type shows, watches a live total, and confirms to hand a
 * FreightExtra to the PayTypeListener. The selected pay type's code drives three places in step:
 * setShow picks which of the four amount rows are visible, setAllMoney picks which fields are
 * summed into allPay, and submit picks which fields are validated. setExtra and setOWTB must be
 * called before initView, which reads extra and isOWTB once to build the list, preselect the type
 * and prefill the fields. Every edit in the four amount fields recomputes the total through the
 * TextWatcher callbacks.
 */
package com.peltevex.goods.goods.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.common.callback.OnBinderItemClickListener;
import com.belnofen.common.common.order.model.response.WalletStateResponse;
import com.belnofen.common.common.user.model.state.AuthStateHandle;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.model.resource.bean.OptionItem;
import com.belnofen.common.model.resource.dict.CommonDataDict;
import com.belnofen.common.utils.Logger;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.dialog.AutoDialogHelper;
import com.belnofen.common.view.dialog.BaseDialog;
import com.belnofen.common.view.multitytype.MultiTypeAdapter;
import com.peltevex.goods.R;
import com.peltevex.goods.goods.model.extra.FreightExtra;
import com.peltevex.goods.goods.ui.binder.PayTypeBinder;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Acts as its own item-click listener for the pay type list and as the TextWatcher for all four
 * amount fields, so both callbacks share payType and allPay.
 */
public class FreightDialog extends BaseDialog implements OnBinderItemClickListener<OptionItem>, TextWatcher {

    private ImageView ivCancel;
    private TextView tvConfirm;
    private EditText etPay1, etPay2, etPay3, etPay4, etOtherMoney, etOtherName;
    private TextView tvAllMoney;
    private LinearLayout llPay1, llPay2, llPay3, llPay4;
    private View line1, line2, line3, line4;
    /**
     * Currently selected pay type; its code ("1" to "5") is read by setShow, setAllMoney and
     * submit, which all dereference it, so it must be set before initView reaches setShow.
     */
    private OptionItem payType;
    private PayTypeListener listener;
    /**
     * Running total from the last setAllMoney call; submit reads it for the non-split types
     * instead of recomputing.
     */
    private double allPay = 0.00;
    public WalletStateResponse walletStateResponse;
    public void setWalletStateResponse(WalletStateResponse walletStateResponse) {
        this.walletStateResponse = walletStateResponse;
    }

    /**
     * Captured when the dialog object is created; setOWTB can replace it, but only before initView
     * uses it to build the list and show the other-fee row.
     */
    private boolean isOWTB = CMemoryData.getUserState().isOWTB();
    private boolean isHideHost = false;
    /**
     * Starts as an empty FreightExtra so initView has something to read; setExtra replaces it to
     * prefill an earlier choice.
     */
    private FreightExtra extra = new FreightExtra();

    public FreightDialog(Context context) {
        super(context, R.layout.dialog_freight);

    }

    @Override
    public void initView() {
        super.initView();
        setShowBottom();
        ivCancel = view.findViewById(R.id.iv_cancel);
        tvConfirm = view.findViewById(R.id.tv_btn_confirm);

        RecyclerView rvPayType = view.findViewById(R.id.rc_pay_type);
        LinearLayout ll_other_pay = view.findViewById(R.id.ll_other_money);

        llPay1 = view.findViewById(R.id.ll_pay_1);
        llPay2 = view.findViewById(R.id.ll_pay_2);
        llPay3 = view.findViewById(R.id.ll_pay_3);
        llPay4 = view.findViewById(R.id.ll_pay_4);

        etPay1 = view.findViewById(R.id.et_pay_1);
        etPay2 = view.findViewById(R.id.et_pay_2);
        etPay3 = view.findViewById(R.id.et_pay_3);
        etPay4 = view.findViewById(R.id.et_pay_4);
        tvAllMoney = view.findViewById(R.id.tv_all_money);

        line1 = view.findViewById(R.id.v_line_1);
        line2 = view.findViewById(R.id.v_line_2);
        line3 = view.findViewById(R.id.v_line_3);
        line4 = view.findViewById(R.id.v_line_4);

        etOtherName = view.findViewById(R.id.et_pay_name);
        etOtherMoney = view.findViewById(R.id.et_pay_money);
        rvPayType.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

        MultiTypeAdapter typeAdapter = new MultiTypeAdapter();
        PayTypeBinder payTypeBinder;
        // Distribution orders show the pay types without reacting to clicks
        if (extra != null && extra.isDistribution()) {
            payTypeBinder = new PayTypeBinder(null);
        } else {
            payTypeBinder = new PayTypeBinder(this);
        }
        typeAdapter.register(OptionItem.class, payTypeBinder);
        // getPayType also sets payType as a side effect, which setShow needs a few lines below.
        typeAdapter.setItems(getPayType(isOWTB));
        rvPayType.setAdapter(typeAdapter);
        ivCancel.setOnClickListener(v -> {
            dismiss();
        });
        tvConfirm.setOnClickListener(v -> {
            submit();
        });
        // INVISIBLE keeps the other-fee row's space in the layout, while GONE would collapse it.
        if (isOWTB) {
            ll_other_pay.setVisibility(View.VISIBLE);
        } else {
            ll_other_pay.setVisibility(View.INVISIBLE);
        }
        etPay1.addTextChangedListener(this);
        etPay2.addTextChangedListener(this);
        etPay3.addTextChangedListener(this);
        etPay4.addTextChangedListener(this);
        // setShow clears all four fields, so it must run before setDetail; in the reverse order
        // the prefilled amounts would be wiped.
        setShow();
        setDetail(extra);

    }

    @Override
    public void onItemClick(View view, int position, OptionItem optionItem) {
        // Replaces the selection and resets the form, so amounts typed for the previous type are
        // discarded by setShow.
        payType = optionItem;
        Logger.d("onItemClick " + optionItem.toString());

        setShow();


    }

    /**
     * Each code shows its own rows: 1 shows row 2, 2 shows row 1, 3 shows rows 1 to 3, 4 shows row
     * 3, 5 shows row 4; an unknown code leaves visibility as it was. Clearing the fields fires
     * onTextChanged, which recomputes the total.
     */
    private void setShow() {
        etPay1.setText("");
        etPay2.setText("");
        etPay3.setText("");
        etPay4.setText("");
        if (payType.getCode().equals("1")) {
            llPay1.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            llPay2.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            llPay3.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            llPay4.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
        } else if (payType.getCode().equals("2")) {
            llPay1.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            llPay2.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            llPay3.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            llPay4.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
        } else if (payType.getCode().equals("3")) {
            llPay1.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            llPay2.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
            llPay3.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
            llPay4.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
        } else if (payType.getCode().equals("4")) {
            llPay1.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            llPay2.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            llPay3.setVisibility(View.VISIBLE);
            line3.setVisibility(View.VISIBLE);
            llPay4.setVisibility(View.GONE);
            line4.setVisibility(View.GONE);
        }else if (payType.getCode().equals("5")) {
            llPay1.setVisibility(View.GONE);
            line1.setVisibility(View.GONE);
            llPay2.setVisibility(View.GONE);
            line2.setVisibility(View.GONE);
            llPay3.setVisibility(View.GONE);
            line3.setVisibility(View.GONE);
            llPay4.setVisibility(View.VISIBLE);
            line4.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When true, the next setHosting call first checks the real-name state of both wallets;
     * setHosting resets it to false after each completed toggle.
     */
    private boolean isClick = false;
    /**
     * 设置托管状态
     */
    private void setHosting(TextView tv) {
        // Either failed check returns before the tag is touched, so the hosting state stays as it
        // was and isClick stays true.
        if(isClick) {
            if(!AuthStateHandle.walletAuth(mContext,"您的钱包未实名认证，不能支付运费，请不要托管运费")) return;
            if(walletStateResponse !=null && !walletStateResponse.getWallet_status().equals("1")) {//1:已实名
                AutoDialogHelper.showContentOneBtn(mContext, "该车主钱包未实名认证，不能在线接收您支付的运费，请不要托管运费", "我知道了");
                return;
            }
        }

        // The tag holds the state as "1" (green) or "0" (gray) and each call flips it; the view
        // must already carry a tag, or getTag returns null and this line throws.
        if (tv.getTag().equals("1")) {
            tv.setTextColor(mContext.getResources().getColor(R.color.hint_cccccc));
            tv.setBackgroundResource(R.drawable.shape_bg_border_gray_r16);
            tv.setTag("0");
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
            tv.setBackgroundResource(R.drawable.shape_bg_green_r16);
            tv.setTag("1");
        }
        isClick = false;
    }

    public void setOWTB(boolean OWTB) {
        this.isOWTB = OWTB;
    }

    public void setHideHost(boolean isHideHost) {
        this.isHideHost = isHideHost;
    }

    /**
     * Copies the dictionary list and preselects extra's pay type or, when it has none, the second
     * entry, so the dictionary needs at least two entries. The check flags are set on the
     * dictionary's own OptionItem objects, since addAll copies references, and entries with a
     * blank code keep whatever flag they already had.
     */
    private ArrayList<OptionItem> getPayType(boolean isOwtb) {
        ArrayList<OptionItem> strings = new ArrayList<>();
        strings.addAll(CommonDataDict.getsPayType());
        if (extra != null) {
            payType = extra.getPayType();
        }
        if (payType == null) {
            payType = strings.get(1);
        }
        for (OptionItem optionItem : strings) {

            if (payType != null && StringUtils.isNotBlank(payType.getCode()) && optionItem != null && StringUtils.isNotBlank(optionItem.getCode())) {
                if (optionItem.getCode().equals(payType.getCode())) {

                    optionItem.setCheck(true);
                } else {
                    optionItem.setCheck(false);
                }
            }
        }
        // The last entry is dropped after the flags are set, for users whose state reports
        // isconfirm.
        if (CMemoryData.getUserState().getIsconfirm()) strings.remove(strings.size() - 1);
        return strings;
    }


    /**
     * Does nothing while no listener is set, so the dialog stays open. Each rule shows one toast
     * and returns on the first failure; only when all pass is a fresh FreightExtra sent and the
     * dialog closed, leaving the one given to setExtra untouched.
     */
    private void submit() {
        if (listener != null) {
            FreightExtra extra = new FreightExtra();
            extra.setPayType(payType);
            double money1 = StringUtils.getDoubleToString(etPay1.getText().toString());
            double money2 = StringUtils.getDoubleToString(etPay2.getText().toString());
            double money3 = StringUtils.getDoubleToString(etPay3.getText().toString());
            double money4 = StringUtils.getDoubleToString(etPay4.getText().toString());
            double money5 = StringUtils.getDoubleToString(etOtherMoney.getText().toString());

            // A required amount must be non-zero and at most 99999.99; for code 1 that is the
            // field in row 2, matching the row setShow displays.
            if (payType.getCode().equals("1") && ((money2 == 0 || money2 > 99999.99))) {
                Toaster.showLongToast("请输入正确的到付金额，大于0小于10万");
                return;
            }
            if (payType.getCode().equals("2") && ((money1 == 0 || money1 > 99999.99))) {
                Toaster.showLongToast("请输入正确的现付金额，大于0小于10万");
                return;
            }
            if (payType.getCode().equals("4") && ((money3 == 0 || money3 > 99999.99))) {
                Toaster.showLongToast("请输入正确的回单付金额，大于0小于10万");
                return;
            }
            if (payType.getCode().equals("5") && ((money4 == 0 || money4 > 99999.99))) {
                Toaster.showLongToast("请输入正确的月结金额，大于0小于10万");
                return;
            }
            // Split payment checks row 2, then row 1, then row 3, reporting only the first bad
            // one; the other-fee and total checks in the else branch are skipped for this type.
            if (payType.getCode().equals("3")) {
                if (money2 == 0 || money2 > 99999.99) {
                    Toaster.showLongToast("请输入正确的到付金额，大于0小于10万");
                    return;
                } else if (money1 == 0 || money1 > 99999.99) {
                    Toaster.showLongToast("请输入正确的现付金额，大于0小于10万");
                    return;
                } else if (money3 == 0 || money3 > 99999.99) {
                    Toaster.showLongToast("请输入正确的回单付金额，大于0小于10万");
                    return;
                }
            } else {
                // The other fee's name and amount go together: a name without an amount fails, and
                // an amount above zero without a name fails.
                if (StringUtils.isBlank(etOtherMoney.getText().toString()) && StringUtils.isNotBlank(etOtherName.getText().toString())) {
                    Toaster.showLongToast("请输入其他金额");
                    return;
                } else if (StringUtils.isNotBlank(etOtherMoney.getText().toString()) && StringUtils.isBlank(etOtherName.getText().toString()) && StringUtils.getDoubleToString(etOtherMoney.getText().toString()) > 0) {
                    Toaster.showLongToast("请输入其他费用信息");
                    return;
                } else if (allPay == 0) {
                    Toaster.showLongToast("请输入运费金额");
                    return;
                }
            }

            // Each amount is rounded to two places through text and parsed back, e.g. 8.456
            // becomes "8.46" and then 8.46; the total is passed unrounded.
            extra.setMoney1(StringUtils.getDoubleToString(getDoubleTwo(money1)));
            extra.setMoney2(StringUtils.getDoubleToString(getDoubleTwo(money2)));
            extra.setMoney3(StringUtils.getDoubleToString(getDoubleTwo(money3)));
            extra.setMoney4(StringUtils.getDoubleToString(getDoubleTwo(money4)));
            extra.setAllMoney(allPay);
            extra.setOtherName(etOtherName.getText().toString());
            // Stored as the two-decimal text itself, e.g. 15 becomes "15.00".
            extra.setOtherPay(getDoubleTwo(money5) + "");

            listener.onClickItem(extra);
            dismiss();

        }


    }

    public void setListener(PayTypeListener listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The changed text is ignored and the total is rebuilt from the fields, because this
        // single watcher serves all four fields.
        setAllMoney(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Sums only the fields the chosen type shows, e.g. code 3 with 100, 50 and 20 gives 170 and
     * the label "170.00元". The other-fee amount is never included, and an unknown code leaves
     * allPay at its previous value.
     */
    public void setAllMoney(String s) {

        if (payType.getCode().equals("1")) {
            allPay = StringUtils.getDoubleToString(etPay2.getText().toString());
        } else if (payType.getCode().equals("2")) {
            allPay = StringUtils.getDoubleToString(etPay1.getText().toString());
        } else if (payType.getCode().equals("3")) {
            allPay = StringUtils.getDoubleToString(etPay1.getText().toString()) +
                    StringUtils.getDoubleToString(etPay2.getText().toString()) +
                    StringUtils.getDoubleToString(etPay3.getText().toString());
        }else if (payType.getCode().equals("4")){
            allPay = StringUtils.getDoubleToString(etPay3.getText().toString());
        }else if (payType.getCode().equals("5")){
            allPay = StringUtils.getDoubleToString(etPay4.getText().toString());
        }

        tvAllMoney.setText(getDoubleTwo(allPay) + "元");

    }

    private String getDoubleTwo(double num) {
        // Always two decimals with an integer digit, so 0.5 gives "0.50" and 1234.5 gives
        // "1234.50", with no grouping separators.
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(num);
    }

    public void setExtra(FreightExtra extra) {
        this.extra = extra;
    }

    /**
     * Amounts are shown as whole numbers through an int cast, so 12.75 appears as "12", and zero
     * or negative leaves the field empty. Setting the text fires the watcher, so the total label
     * follows the prefilled values.
     */
    private void setDetail(FreightExtra detail) {
        if (detail == null) return;
        payType = detail.getPayType();
        etPay1.setText(detail.getMoney1() > 0 ? (int) detail.getMoney1() + "" : "");
        etPay2.setText(detail.getMoney2() > 0 ? (int) detail.getMoney2() + "" : "");
        etPay3.setText(detail.getMoney3() > 0 ? (int) detail.getMoney3() + "" : "");
        etPay4.setText(detail.getMoney4() > 0 ? (int) detail.getMoney4() + "" : "");
        etOtherMoney.setText(detail.getOtherPay());
        etOtherName.setText(detail.getOtherName());
    }

    /**
     * Returns the opposite hosting flag: "1" gives "0", and anything else, blank included, gives
     * "1".
     */
    private String getResetHosting(String hosting) {
        if (StringUtils.isNotBlank(hosting) && hosting.equals("1")) return "0";
        return "1";
    }

    /**
     * Receives the validated freight plan once per confirmed submit, just before the dialog
     * closes.
     */
    public interface PayTypeListener {
        void onClickItem(FreightExtra extra);
    }
}
