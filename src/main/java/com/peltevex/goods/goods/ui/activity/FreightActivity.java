/*
 * Screen where the user picks a pay option and a tax option and types freight amounts; it shows a
 * running total and returns the values to its caller as a FreightExtra. Starting values come from
 * a FreightExtra in the launch intent. initView builds both option lists, shows the amount rows
 * for the chosen pay type, then fills them in. Each edit in the four amount fields recomputes
 * allPay through onTextChanged, and picking another pay type re-lays out and clears the rows. On
 * confirm, submit checks the amounts for the current pay type and, if they pass, sets the result
 * and closes the page.
 */
package com.peltevex.goods.goods.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belnofen.common.callback.OnBinderItemClickListener;
import com.belnofen.common.common.order.model.response.WalletStateResponse;
import com.belnofen.common.common.user.model.state.AuthStateHandle;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.resource.bean.OptionItem;
import com.belnofen.common.model.resource.dict.CommonDataDict;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.utils.list.ListUtils;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.dialog.AutoDialogHelper;
import com.belnofen.common.view.multitytype.MultiTypeAdapter;
import com.belnofen.common.view.widget.ClearEditView;
import com.peltevex.goods.R;
import com.peltevex.goods.goods.model.extra.FreightExtra;
import com.peltevex.goods.goods.presenter.FreightPresenter;
import com.peltevex.goods.goods.ui.binder.OptionBinder;
import com.peltevex.goods.goods.ui.binder.PayTypeBinder;
import com.peltevex.goods.goods.ui.view.TaxView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class FreightActivity extends BaseActivity<FreightPresenter> implements
        TaxView, OnBinderItemClickListener<OptionItem>, TextWatcher {
    @BindView(R.id.rc_pay_type)
    RecyclerView rcPayType;
    @BindView(R.id.et_pay_1)
    ClearEditView etPay1;//现付
    @BindView(R.id.et_pay_2)
    ClearEditView etPay2;//到付
    @BindView(R.id.et_pay_3)
    ClearEditView etPay3;//回单
    @BindView(R.id.et_pay_4)
    ClearEditView etPay4;//月结
    @BindView(R.id.et_pay_money)
    EditText etOtherMoney;
    @BindView(R.id.et_pay_name)
    EditText etOtherName;

    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;
    @BindView(R.id.tv_btn_confirm)
    TextView tvBtnConfirm;
    @BindView(R.id.rc_tax)
    RecyclerView rcTax;
    @BindView(R.id.v_line_1)
    View line1;
    @BindView(R.id.v_line_2)
    View line2;
    @BindView(R.id.v_line_3)
    View line3;
    @BindView(R.id.v_line_4)
    View line4;

    @BindView(R.id.ll_pay_1)
    LinearLayout llPay1;
    @BindView(R.id.ll_pay_2)
    LinearLayout llPay2;
    @BindView(R.id.ll_pay_3)
    LinearLayout llPay3;
    @BindView(R.id.ll_pay_4)
    LinearLayout llPay4;

    @BindView(R.id.ll_other_money)
    LinearLayout llOtherMoney;

    public WalletStateResponse walletStateResponse;

    /**
     * initView replaces this with the intent's extra, which may be null; getPayType and setDetail
     * both skip it when it is null.
     */
    private FreightExtra extra = new FreightExtra();
    /**
     * Current pay option. Its code, "1" to "5", decides which amount rows are visible, which
     * fields make up the total and which checks submit runs. setShow, setAllMoney and submit read
     * the code directly, so this must be non-null before they run.
     */
    private OptionItem payType;//支付类型
    /**
     * Current tax option: taken from the extra if present, otherwise the first item setTax
     * receives, and replaced by clicks in the tax grid.
     */
    private OptionItem tax;//税点
    /**
     * The total last computed by setAllMoney; submit uses this stored value and does not recompute
     * it.
     */
    private double allPay = 0.00;
    private boolean isClick = false;

    /**
     * Created empty in initTax; it only gets items when setTax is called.
     */
    MultiTypeAdapter adapterTax;//税点

    @Override
    protected void initPresenter() {
        mPresenter = new FreightPresenter(this, this);
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setTitleText("\u8fd0\u8d39");
    }

    @Override
    public void initData() {
        super.initData();
        //获取税点列表
        mPresenter.getTax();
    }

    @Override
    public void initView() {
        super.initView();
        // This is the same key that submit writes its result under.
        extra = (FreightExtra) getIntent().getSerializableExtra(BaseExtra.getExtraName());
        // Must run after extra is read, because getPayType takes the preselected pay type from it.
        initPayType();
        initTax();

        if (extra != null) {
            tax = extra.getTax();
        }
        // Only the four pay fields are watched, so edits to the other-money field never change the
        // total.
        etPay1.addTextChangedListener(this);
        etPay2.addTextChangedListener(this);
        etPay3.addTextChangedListener(this);
        etPay4.addTextChangedListener(this);
        // The listeners are attached first, so both the clearing in setShow and the refilling in
        // setDetail rerun setAllMoney. setShow must come first; in the reverse order it would wipe
        // the restored amounts.
        setShow();
        setDetail(extra);

    }

    /**
     * PayTypeBinder is given this activity, the OnBinderItemClickListener whose onItemClick takes
     * pay option choices.
     */
    private void initPayType() {
        rcPayType.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        PayTypeBinder vBinder = new PayTypeBinder(this);
        adapter.register(OptionItem.class, vBinder);
        adapter.setItems(getPayType());
        rcPayType.setAdapter(adapter);
    }

    /**
     * Copies the dictionary's pay options into a new list and checks each option whose code equals
     * payType's, unchecking the rest. The list is new, but its items are the dictionary's own
     * objects, so the check flags are set on those objects. With no pay type in the extra, index 1
     * becomes the default, so the dictionary needs at least two items. Items with a blank code
     * keep their old flag, and nothing changes if payType's code is blank.
     */
    private ArrayList<OptionItem> getPayType() {
        ArrayList<OptionItem> strings = new ArrayList<>();
        strings.addAll(CommonDataDict.getsPayType());
        if (extra != null) {
            payType = extra.getPayType();
        }
        if (payType == null) {

            payType = strings.get(1);
        }
        for (OptionItem s : strings) {
            if (payType != null && StringUtils.isNotBlank(payType.getCode())) {
                if (s != null && StringUtils.isNotBlank(s.getCode())) {

                    if (s.getCode().equals(payType.getCode())) {
                        s.setCheck(true);
                    } else {
                        s.setCheck(false);
                    }
                }
            }

        }
        return strings;
    }

    private void initTax() {
        // Tax options sit in a four-column grid.
        rcTax.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapterTax = new MultiTypeAdapter();
        OptionBinder vBinder = new OptionBinder(this);
        vBinder.setTax(true);
        adapterTax.register(OptionItem.class, vBinder);
        rcTax.setAdapter(adapterTax);
    }

    @Override
    public void setTax(ArrayList<OptionItem> list) {
        // When tax is already set, each item with a matching code is checked and the rest are
        // unchecked, and tax keeps its earlier object; for codes a, b, c and a tax code of b, only
        // b is checked. Otherwise the first item is checked and becomes tax. An empty list skips
        // both steps and is still handed to the adapter.
        if (ListUtils.isNotEmpty(list)) {
            if (tax != null) {
                //选中
                for (OptionItem item : list) {
                    if (item.getCode().equals(tax.getCode())) {
                        item.setCheck(true);
                    } else {
                        item.setCheck(false);
                    }
                }
            } else {
                //默认选中第一项
                list.get(0).setCheck(true);
                tax = list.get(0);
            }
        }
        adapterTax.setItems(list);
        adapterTax.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position, OptionItem optionItem) {
        // Tax and pay options share this callback. An option whose getOther is "tax" only replaces
        // tax. Any other option becomes payType, and setShow re-lays out the rows and clears all
        // four amounts.
        if (StringUtils.isNotBlank(optionItem.getOther()) && optionItem.getOther().equals("tax")) {
            this.tax = optionItem;
        } else {
            payType = optionItem;
            setShow();
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    /**
     * Fires for all four watched fields; the total is rebuilt from the field contents, not from s.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        setAllMoney(s.toString());
    }

    /**
     * 计算总的运费
     */
    public void setAllMoney(String s) {

        // The total counts only the fields visible for the code: "1" uses etPay2, "2" etPay1, "3"
        // the sum of etPay1 to etPay3, "4" etPay3 and "5" etPay4. For example, code "3" with 100,
        // 50 and 20 gives 170, shown as 170.00 plus the suffix. Any other code leaves allPay at
        // its previous value, and other money is never added.
        if (payType.getCode().equals("1")) {
            allPay = StringUtils.getDoubleToString(etPay2.getText().toString());
        } else if (payType.getCode().equals("2")) {
            allPay = StringUtils.getDoubleToString(etPay1.getText().toString());
        } else if (payType.getCode().equals("3")) {
            allPay = StringUtils.getDoubleToString(etPay1.getText().toString()) + StringUtils.getDoubleToString(etPay2.getText().toString()) + StringUtils.getDoubleToString(etPay3.getText().toString());
        } else if (payType.getCode().equals("4")) {
            allPay = StringUtils.getDoubleToString(etPay3.getText().toString());
        } else if (payType.getCode().equals("5")) {
            allPay = StringUtils.getDoubleToString(etPay4.getText().toString());
        }

        tvAllMoney.setText(getDoubleTwo(allPay) + "\u5143");

    }

    /**
     * Formats to two decimals with an integer digit. For example 3.5 gives "3.50" and 0.5 gives
     * "0.50".
     */
    private String getDoubleTwo(double pay) {
        // DecimalFormat rounds half-even by default, so 0.125 gives "0.12"; the pattern has no
        // grouping, so 1234.5 gives "1234.50".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(pay);
    }

    private void setDetail(FreightExtra extra) {
        // Each amount above zero is shown as its whole-number part, so 12.75 shows as 12; zero or
        // less leaves the field empty. Every setText here reruns setAllMoney, so the total label
        // ends up matching the restored fields.
        if (extra == null) {
            return;
        }
        payType = extra.getPayType();
        etPay1.setText(extra.getMoney1() > 0 ? "" + (int) extra.getMoney1() : "");
        etPay2.setText(extra.getMoney2() > 0 ? "" + (int) extra.getMoney2() : "");
        etPay3.setText(extra.getMoney3() > 0 ? "" + (int) extra.getMoney3() : "");
        etPay4.setText(extra.getMoney4() > 0 ? "" + (int) extra.getMoney4() : "");
        etOtherMoney.setText(extra.getOtherPay());
        etOtherName.setText(extra.getOtherName());
    }


    private String getResetHosting(String type) {
        String hosting = "1";
        if (!StringUtils.isNotBlank(type) || !type.equals("1")) {
            hosting = "1";
        } else {
            hosting = "0";
        }
        return hosting;
    }

    private void setHosting(TextView view) {
        if (isClick) {
            if (!AuthStateHandle.walletAuth(mContext, "\u60a8\u7684\u94b1\u5305\u672a\u5b9e\u540d\u8ba4\u8bc1\uff0c\u4e0d\u80fd\u652f\u4ed8\u8fd0\u8d39\uff0c\u8bf7\u4e0d\u8981\u6258\u7ba1\u8fd0\u8d39")) {
                return;
            }
            if (walletStateResponse != null) {
                if (!walletStateResponse.getWallet_status().equals("1")) {
                    AutoDialogHelper.showContentOneBtn(mContext, "\u8be5\u8f66\u4e3b\u94b1\u5305\u672a\u5b9e\u540d\u8ba4\u8bc1\uff0c\u4e0d\u80fd\u5728\u7ebf\u63a5\u6536\u60a8\u652f\u4ed8\u7684\u8fd0\u8d39\uff0c\u8bf7\u4e0d\u8981\u6258\u7ba1\u8fd0\u8d39", "\u6211\u77e5\u9053\u4e86");
                    return;
                }
            }

            if (view.getTag().toString().equals("1")) {
                view.setTextColor(mContext.getResources().getColor(R.color.hint_cccccc));
                view.setBackgroundResource(R.drawable.shape_bg_border_gray_r16);
                view.setTag("0");
            } else {
                view.setTextColor(mContext.getResources().getColor(R.color.white));
                view.setBackgroundResource(R.drawable.shape_bg_green_r16);
                view.setTag("1");
            }
        }
        isClick = false;

    }

    private void setShowHosting(TextView view) {
        if (view.getTag().toString().equals("0")) {
            view.setTextColor(mContext.getResources().getColor(R.color.hint_cccccc));
            view.setBackgroundResource(R.drawable.shape_bg_border_gray_r16);
        } else {
            view.setTextColor(mContext.getResources().getColor(R.color.white));
            view.setBackgroundResource(R.drawable.shape_bg_green_r16);
        }
    }

    private void setShow() {
        // All four amounts are cleared first, so switching pay type never carries old figures
        // over.
        etPay1.setText("");
        etPay2.setText("");
        etPay3.setText("");
        etPay4.setText("");
        // Each row is shown or hidden together with its divider, matching the fields setAllMoney
        // sums: "1" shows row 2, "2" row 1, "3" rows 1 to 3, "4" row 3 and "5" row 4. Any other
        // code leaves visibility as it was.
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
        } else if (payType.getCode().equals("5")) {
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

    @OnClick(R.id.tv_btn_confirm)
    public void confirm() {
        submit();
    }


    private void submit() {
        // The result is a new FreightExtra; the one read in initView is not changed.
        FreightExtra freightExtra = new FreightExtra();
        freightExtra.setPayType(payType);
        freightExtra.setTax(tax);
        //获取现付
        double freigMoney1 = StringUtils.getDoubleToString(etPay1.getText().toString());
        double freigMoney2 = StringUtils.getDoubleToString(etPay2.getText().toString());
        double freigMoney3 = StringUtils.getDoubleToString(etPay3.getText().toString());
        double freigMoney4 = StringUtils.getDoubleToString(etPay4.getText().toString());
        double otherMoney = StringUtils.getDoubleToString(etOtherMoney.getText().toString());

        // Each check rejects exactly zero and anything above 99999.99. A failure shows a toast and
        // returns without setting a result.
        if (payType.getCode().equals("1")) {
            if (freigMoney2 == 0 || freigMoney2 > 99999.99) {
                Toaster.showLongToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u5230\u4ed8\u91d1\u989d\uff0c\u5927\u4e8e0\u5c0f\u4e8e10\u4e07");
                return;
            }
        }
        if (payType.getCode().equals("2")) {
            if (freigMoney1 == 0 || freigMoney1 > 99999.99) {
                Toaster.showLongToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u73b0\u4ed8\u91d1\u989d\uff0c\u5927\u4e8e0\u5c0f\u4e8e10\u4e07");
                return;
            }
        }
        if (payType.getCode().equals("4")) {
            if (freigMoney3 == 0 || freigMoney3 > 99999.99) {
                Toaster.showLongToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u56de\u5355\u4ed8\u91d1\u989d\uff0c\u5927\u4e8e0\u5c0f\u4e8e10\u4e07");
                return;
            }
        }
        if (payType.getCode().equals("5")) {
            if (freigMoney4 == 0 || freigMoney4 > 99999.99) {
                Toaster.showLongToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u6708\u7ed3\u91d1\u989d\uff0c\u5927\u4e8e0\u5c0f\u4e8e10\u4e07");
                return;
            }
        }
        // Code "3" checks etPay2, then etPay1, then etPay3, and reports only the first failure. It
        // skips the other-money and total checks of the else branch.
        if (payType.getCode().equals("3")) {
            if (freigMoney2 == 0 || freigMoney2 > 99999.99) {
                Toaster.showLongToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u5230\u4ed8\u91d1\u989d\uff0c\u5927\u4e8e0\u5c0f\u4e8e10\u4e07");
                return;
            } else if (freigMoney1 == 0 || freigMoney1 > 99999.99) {
                Toaster.showLongToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u73b0\u4ed8\u91d1\u989d\uff0c\u5927\u4e8e0\u5c0f\u4e8e10\u4e07");
                return;
            } else if (freigMoney3 == 0 || freigMoney3 > 99999.99) {
                Toaster.showLongToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u56de\u5355\u4ed8\u91d1\u989d\uff0c\u5927\u4e8e0\u5c0f\u4e8e10\u4e07");
                return;
            }
        } else {
            // A name without an amount is rejected, and so is a positive amount without a name. A
            // name with an amount of 0 passes.
            if (StringUtils.isBlank(etOtherMoney.getText().toString()) && StringUtils.isNotBlank(etOtherName.getText().toString())) {
                Toaster.showLongToast("\u8bf7\u8f93\u5165\u5176\u4ed6\u91d1\u989d");
                return;
            }
            if (StringUtils.isNotBlank(etOtherMoney.getText().toString()) && StringUtils.isBlank(etOtherName.getText().toString()) && StringUtils.getDoubleToString(etOtherMoney.getText().toString()) > 0) {
                Toaster.showLongToast("\u8bf7\u8f93\u5165\u5176\u4ed6\u8d39\u7528\u4fe1\u606f");
                return;
            }
            // This is the total from the last text change, not a fresh sum.
            if (allPay == 0) {
                Toaster.showLongToast("\u8bf7\u8f93\u5165\u8fd0\u8d39\u91d1\u989d");
                return;
            }

        }

        // Each amount is rounded to two decimals by formatting and parsing it back; 10.129 becomes
        // "10.13" and then 10.13. All four are stored, including fields hidden for this pay type.
        freightExtra.setMoney1(StringUtils.getDoubleToString(getDoubleTwo(freigMoney1)));
        freightExtra.setMoney2(StringUtils.getDoubleToString(getDoubleTwo(freigMoney2)));
        freightExtra.setMoney3(StringUtils.getDoubleToString(getDoubleTwo(freigMoney3)));
        freightExtra.setMoney4(StringUtils.getDoubleToString(getDoubleTwo(freigMoney4)));

        freightExtra.setAllMoney(allPay);
        freightExtra.setOtherName(etOtherName.getText().toString());
        // Other money is stored as the formatted string, so 8.5 is stored as "8.50".
        freightExtra.setOtherPay(getDoubleTwo(otherMoney) + "");

        Intent intent = new Intent();
        intent.putExtra(BaseExtra.getExtraName(), freightExtra);
        // The extra goes under the same key initView reads, with ReleaseGoodsActivity's freight
        // result code; finishPage then closes the screen.
        setResult(ReleaseGoodsActivity.FREIGHT_RESULT_CODE, intent);
        finishPage();
    }

    /**
     * Only onTextChanged does any work; this method and beforeTextChanged exist only to satisfy
     * TextWatcher.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_freight;
    }

}
