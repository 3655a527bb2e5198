/*
 * Bottom-sheet dialog that splits a freight amount across four money fields plus one free-text
 * field, shows the total, and on confirm stores the rounded figures in a FreightNewExtra and hands
 * it to a FreightListener. The extra's intoType picks the mode. In SET_MONEY the total is fixed
 * and each field's text listener rebalances the other fields so the split sums to it. In the other
 * modes each edit recomputes the total as the plain sum. The shared isSetText flag stops the
 * listeners from reacting to the dialog's own setText calls. setTextChange and setData use the
 * views bound in initView, so initView must run before them.
 */
package com.peltevex.goods.goods.ui.dialog;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.dialog.AutoDialog;
import com.belnofen.common.view.dialog.AutoDialogHelper;
import com.belnofen.common.view.dialog.BaseDialog;
import com.belnofen.common.view.widget.ClearEditView;
import com.peltevex.goods.R;
import com.peltevex.goods.goods.model.extra.FreightNewExtra;

import java.text.DecimalFormat;

public class FreightNewDialog extends BaseDialog {

    /**
     * Serves as both input (intoType, stored amounts, total) and output: checkMoney writes the
     * validated amounts into this same object, and submit passes it on. Holds an ADD_MONEY
     * instance until setFreightNewExtra replaces it.
     */
    private FreightNewExtra freightNewExtra = new FreightNewExtra(
            FreightNewExtra.ADD_MONEY);
    private FreightListener freightListener;
    private ImageView ivCancel;
    private TextView tvConfirm;
    private ClearEditView etPay1;
    private ClearEditView etPay2;
    private ClearEditView etPay3;
    private ClearEditView etPay4;
    private ClearEditView etPayNO;
    private TextView tvAllMoney;
    /**
     * In SET_MONEY this is the fixed target read from the extra; otherwise setAllMoney rewrites it
     * as the sum of the four fields. checkMoney refuses to submit while it is 0.
     */
    private double allPay = 0;
    /**
     * Re-entrancy flag. A listener sets it to true before writing other fields, so the listeners
     * that those writes trigger return at once. It must be reset to false afterwards, or every
     * later edit is ignored.
     */
    private boolean isSetText = false;
    private TextView tvDoubt;
    /**
     * When true, initView locks fields 1, 2, 3 and the text field. Field 4 stays editable.
     */
    private boolean isCarLeaderInQuote = false;

    public FreightNewDialog(Context context) {
        super(context, R.layout.dialog_freight_new);
    }

    public FreightNewDialog(Context context, boolean isCarLeaderInQuote) {
        super(context, R.layout.dialog_freight_new);
        this.isCarLeaderInQuote = isCarLeaderInQuote;
    }

    @Override
    public void initView() {
        super.initView();
        setShowBottom();
        ivCancel = view.findViewById(R.id.iv_cancel);
        tvConfirm = view.findViewById(R.id.tv_btn_confirm);
        etPay1 = view.findViewById(R.id.et_pay_1);
        etPay2 = view.findViewById(R.id.et_pay_2);
        etPay3 = view.findViewById(R.id.et_pay_3);
        etPay4 = view.findViewById(R.id.et_pay_4);
        etPayNO = view.findViewById(R.id.et_pay_no);
        tvAllMoney = view.findViewById(R.id.tv_all_money);
        tvDoubt = view.findViewById(R.id.tv_doubt);
        // Only the four numeric fields get this message; etPayNO holds free text, which checkMoney
        // tests only for blankness.
        etPay1.setToastStr("最多输入2位小数");
        etPay2.setToastStr("最多输入2位小数");
        etPay3.setToastStr("最多输入2位小数");
        etPay4.setToastStr("最多输入2位小数");

        ivCancel.setOnClickListener(view -> dismiss());
        tvConfirm.setOnClickListener(view -> submit());

        // SET_MONEY shows the fixed total and puts the whole amount in field 3 as the default
        // split. UPDATE_MONEY restores all five stored values. ADD_MONEY leaves the fields as
        // inflated.
        if (freightNewExtra != null) {
            if (freightNewExtra.getIntoType() == FreightNewExtra.SET_MONEY) {// 有运费金额
                allPay = freightNewExtra.getAllMoney();
                tvAllMoney.setText(StringUtils.getDoubleToString2(allPay + "") + "元");
                etPay3.setText(allPay + "");
            } else if (freightNewExtra.getIntoType() == FreightNewExtra.UPDATE_MONEY) {// 设置默认值
                setInfo();
            }
        }

        // Read-only mode: the hints are cleared so disabled fields show nothing, and field 3's
        // clear control is hidden so its preset amount cannot be wiped.
        if (isCarLeaderInQuote)
        {
            etPay1.setEnabled(false);
            etPay1.setHint("");
            etPay2.setEnabled(false);
            etPay2.setHint("");
            etPay3.setEnabled(false);
            etPay3.setHint("");
            etPayNO.setEnabled(false);
            etPayNO.setHint("");
            etPay3.setShowClearTag(false);
        }
    }

    /**
     * Refills the fields after a later setFreightNewExtra. Unlike initView, SET_MONEY here
     * restores the stored split through setInfo instead of putting the whole total in field 3.
     */
    public void setData() {
        if (freightNewExtra != null) {
            if (freightNewExtra.getIntoType() == FreightNewExtra.SET_MONEY) {
                allPay = freightNewExtra.getAllMoney();
                tvAllMoney.setText(StringUtils.getDoubleToString2(allPay + "") + "元");

                setInfo();
            } else if (freightNewExtra.getIntoType() == FreightNewExtra.UPDATE_MONEY) {
                setInfo();
            }
        }
    }

    /**
     * The amounts are turned into text by string concatenation, not getDoubleTwo, so they keep
     * Java's default number text. The last field takes the stored text as is.
     */
    private void setInfo() {
        etPay1.setText(freightNewExtra.getMoney1() + "");
        etPay2.setText(freightNewExtra.getMoney2() + "");
        etPay3.setText(freightNewExtra.getMoney3() + "");
        etPay4.setText(freightNewExtra.getMoney4() + "");
        etPayNO.setText(freightNewExtra.getMoneyNo());
    }

    /**
     * Builds a one-button AutoDialog explaining that prepaid cash and prepaid oil-card amounts are
     * paid offline and only recorded, then toggles it visible.
     */
    private void showDialog() {

        AutoDialog autoDialog = AutoDialogHelper.getContentOneBtn(mContext, "", "我知道了", null);
        autoDialog.setTitle("什么是预付");
        autoDialog.getContentTv().setText("预付就是线下支付运费给司机，预付又分为现金支付和油卡支付，预付现金、预付油卡均表示您已线下支付，系统仅用于记录，暂不支持线上支付。 ");

        autoDialog.toggleShow();
    }

    /**
     * Must be called before initView or setData reads the extra for the prefill to take effect. A
     * null skips the prefill in both.
     */
    public void setFreightNewExtra(FreightNewExtra freightNewExtra) {
        this.freightNewExtra = freightNewExtra;
    }

    /**
     * Registers one listener per numeric field. Each listener reads all four fields again instead
     * of using the changed text s1, so the decision always sees the whole current split.
     */
    public void setTextChange() {

        // 监听输入改变
        etPay1.setTextChangeListener(
                s1 -> {
                    // Returns early for changes made by another listener's own setText calls while
                    // the flag is raised.
                    if (isSetText) {
                        return;
                    }
                    // Only a fixed total is rebalanced; without one, the edit just updates the
                    // displayed sum.
                    if (freightNewExtra.getIntoType() == FreightNewExtra.SET_MONEY){
                        double p1 = StringUtils.getDoubleToString2(etPay1.getText().toString());
                        double p2 = StringUtils.getDoubleToString2(etPay2.getText().toString());
                        double p3 = StringUtils.getDoubleToString2(etPay3.getText().toString());
                        double p4 = StringUtils.getDoubleToString2(etPay4.getText().toString());


                        isSetText = true;
                        // Example: total 1000 and field 1 typed as 1200, so field 1 becomes
                        // "1000.0" (plain concatenation, not two decimals) and fields 2 to 4 are
                        // cleared.
                        if (p1 >= allPay){ // 只输入一个，当输入的多输入的那项大于或者等于总金额是 其他置空
                            etPay1.setText(allPay + "");
                            etPay2.setText("");
                            etPay3.setText("");
                            etPay4.setText("");
                        }else {
                            // Field 3 gets whatever fields 2 and 4 leave over, written without
                            // two-decimal formatting.
                            if (p1 == 0){ // 当第一项减去0剩下的值赋给第三项
                                etPay3.setText(allPay-p2-p4 + "");
                            }else if (0 < p1 && p1 < allPay){
                                // v is the shortfall that field 3 must absorb when the four fields
                                // sum to less than the total. Example: total 1000, p1 300, p2 200,
                                // p3 100, p4 0 gives sum 600, so field 3 becomes "500.00".
                                double v = allPay - (p1 + p2 + p4);
                                // When the sum reaches the total and fields 1, 2 and 4 alone
                                // already exceed it, field 4 gives up the excess first. Example:
                                // total 1000, p1 700, p2 200, p4 300 gives -200, so field 4
                                // becomes 100.00. If field 4 is too small, field 2 is reset to
                                // total minus field 1 and field 4 is cleared. Field 3 is emptied
                                // in both cases.
                                if (p1+p2+p3+p4>=allPay)
                                {
                                    if (allPay-p1-p2-p4<0){
                                        if (allPay-p1-p2-p4+p4>=0){
                                            etPay4.setText(getDoubleTwo(p4 + (allPay-p1-p2-p4)) + "");
                                        }else {
                                            if (p4+p2+(allPay-p1-p2-p4)>=0){
                                                etPay2.setText(getDoubleTwo(allPay-p1) + "");
                                                etPay4.setText("");
                                            }
                                        }

                                        etPay3.setText("");
                                    }else {
                                        etPay3.setText(getDoubleTwo(allPay-(p1+p2+p4)) + "");
                                    }
                                }else {
                                    etPay3.setText(getDoubleTwo(v) + "");
                                }
                            }
                        }

                        //输入完一个停止

                        etPay1.endFocus();
                        isSetText = false;
                    }else {
                        // Without a fixed total, any edit only refreshes the running sum.
                        setAllMoney();
                    }
                });

        // Field 2 works like field 1, but excess is taken from field 1 first, then from field 4,
        // and as a last resort field 1 is set to total minus field 2 with field 4 cleared. Field 3
        // again absorbs any shortfall.
        etPay2.setTextChangeListener(
                new ClearEditView.TextChangeListener() {
                    @Override
                    public void change(CharSequence s1) {
                        if (isSetText) {
                            return;
                        }
                        if (freightNewExtra.getIntoType() == FreightNewExtra.SET_MONEY) {
                            double p1 = StringUtils.getDoubleToString2(etPay1.getText().toString());
                            double p2 = StringUtils.getDoubleToString2(etPay2.getText().toString());
                            double p3 = StringUtils.getDoubleToString2(etPay3.getText().toString());
                            double p4 = StringUtils.getDoubleToString2(etPay4.getText().toString());

                            isSetText = true;

                            // 当输入的那项金额多于或者等于总金额时 将其他项置空，最大金额那项为总金额
                            if (p2 >= allPay) {
                                etPay1.setText("");
                                etPay2.setText(allPay + "");
                                etPay3.setText("");
                                etPay4.setText("");
                            } else {
                                // 除开上页的情况后，将第三项重新赋值
                                if (p1 + p2 + p3 + p4 >= allPay) {
                                    if (allPay - p1 - p2 - p4 < 0) {
                                        // Example: total 1000, p1 300, p2 900, p4 0 gives -200,
                                        // and -200 + 300 = 100, so field 1 becomes 100.00 and
                                        // field 3 is cleared.
                                        if (allPay - p1 - p2 - p4 + p1 >= 0) {
                                            etPay1.setText(getDoubleTwo(p1 + (allPay - p1 - p2 - p4)) + "");
                                        } else {
                                            if (allPay - p1 - p2 - p4 + p4 >= 0) {
                                                etPay4.setText(getDoubleTwo(p4 + (allPay - p1 - p2 - p4)) + "");
                                            } else {
                                                etPay1.setText(getDoubleTwo(allPay - p2) + "");
                                                etPay4.setText("");
                                            }

                                        }
                                        etPay3.setText("");
                                    } else {
                                        etPay3.setText(getDoubleTwo(allPay - (p1 + p2 + p4)) + "");
                                    }
                                }else {
                                    etPay3.setText(getDoubleTwo(allPay - (p1 + p2 + p4)) + "");
                                }
                            }

                            //输入完一个停止

                            etPay2.endFocus();
                            isSetText = false;
                        } else {
                            setAllMoney();
                        }
                    }
                });

        // Editing field 3 makes field 1 the balancing field, so the excess is measured against
        // fields 2, 3 and 4, not 1, 2 and 4.
        etPay3.setTextChangeListener(
                new ClearEditView.TextChangeListener() {
                    @Override
                    public void change(CharSequence s1) {
                        if (isSetText) {
                            return;
                        }
                        if (freightNewExtra.getIntoType() == FreightNewExtra.SET_MONEY) {
                            double p1 = StringUtils.getDoubleToString2(etPay1.getText().toString());
                            double p2 = StringUtils.getDoubleToString2(etPay2.getText().toString());
                            double p3 = StringUtils.getDoubleToString2(etPay3.getText().toString());
                            double p4 = StringUtils.getDoubleToString2(etPay4.getText().toString());

                            isSetText = true;
                            // 当输入的那项金额多于或者等于总金额时 将其他项置空，最大金额那项为总金额
                            if (p3 >= allPay) {
                                etPay1.setText("");
                                etPay2.setText("");
                                etPay3.setText(allPay + "");
                                etPay4.setText("");
                            } else {
                                // 除开上页的情况后，将第一项重新赋值
                                if (p1 + p2 + p3 + p4 >= allPay) {
                                    if (allPay - p2 - p3 - p4 < 0) {
                                        // Field 4 is reduced first only when it holds something.
                                        // Example: total 1000, p3 900, p4 300, p2 0 gives -200, so
                                        // field 4 becomes 100.00 and field 1 is cleared.
                                        if (p4 > 0 && allPay - p2 - p3 - p4 + p4 >= 0) {// 第四项可减数大于0的优先扣减
                                            etPay4.setText(getDoubleTwo(p4 + (allPay - p2 - p3 - p4)) + "");
                                        } else {
                                            // Otherwise fields 2 and 4 are merged: field 2 takes
                                            // their combined amount minus the excess, and field 4
                                            // is emptied.
                                            if (allPay - p2 - p3 - p4 + (p2 + p4) >= 0) { // 可减第二项加第四项和正数则不用判断其它项
                                                etPay2.setText(getDoubleTwo(p2 + p4 + (allPay - p2 - p3 - p4)) + "");
                                                etPay4.setText("");
                                            }

                                        }
                                        etPay1.setText("");
                                    } else {
                                        etPay1.setText(getDoubleTwo(allPay - p2 - p3 - p4) + "");
                                    }
                                }else if (p1 + p2 + p3 + p4 < allPay) {// 当总值小于时刚好相差钱数置在第一项
                                    etPay1.setText(getDoubleTwo(allPay-(p2+p3+p4)) + "");
                                }
                            }

                            //输入完一个停止
                            etPay3.endFocus();
                            isSetText = false;
                        } else {
                            setAllMoney();
                        }
                    }
                });

        // Editing field 4 balances into field 3 again, with excess taken from field 1 before field
        // 2.
        etPay4.setTextChangeListener(
                new ClearEditView.TextChangeListener() {
                    @Override
                    public void change(CharSequence s1) {
                        if (isSetText) {
                            return;
                        }
                        if (freightNewExtra.getIntoType() == FreightNewExtra.SET_MONEY) {
                            double p1 = StringUtils.getDoubleToString2(etPay1.getText().toString());
                            double p2 = StringUtils.getDoubleToString2(etPay2.getText().toString());
                            double p3 = StringUtils.getDoubleToString2(etPay3.getText().toString());
                            double p4 = StringUtils.getDoubleToString2(etPay4.getText().toString());

                            isSetText = true;
                            // 当输入的那项金额多于或者等于总金额时 将其他项置空，最大金额那项为总金额
                            if (p4 >= allPay) {
                                etPay1.setText("");
                                etPay2.setText("");
                                etPay3.setText("");
                                etPay4.setText(allPay + "");
                            } else {
                                // 除开上页的情况后，将第三项重新赋值
                                if (p1 + p2 + p3 + p4 >= allPay) {
                                    if (allPay - p1 - p2 - p4 < 0) {
                                        if (p1 > 0 && allPay - p1 - p2 - p4 + p1 >= 0) {// 第一项可减数大于0的优先扣减
                                            etPay1.setText(getDoubleTwo(p1 + (allPay - p1 - p2 - p4)) + "");
                                        } else {
                                            // Example: total 1000, p1 0, p2 500, p4 700 gives
                                            // -200. Field 1 is skipped because it is 0, so field 2
                                            // becomes total minus field 4 (300.00), field 1 is
                                            // cleared, and then field 3 is cleared.
                                            if (p1 + p2 + (allPay - p1 - p2 - p4) >= 0) { // 可减第一项加第二项和正数则不用判断其它项
                                                etPay2.setText(getDoubleTwo(allPay - p4) + "");
                                                etPay1.setText("");
                                            }

                                        }
                                        etPay3.setText("");
                                    } else {
                                        etPay3.setText(getDoubleTwo(allPay - (p1 + p2 + p4)) + "");
                                    }
                                }else if (p1 + p2 + p3 + p4 < allPay) {// 当总值小于时刚好相差钱数置在第三项
                                    etPay3.setText(getDoubleTwo(allPay-(p1+p2+p4)) + "");
                                }
                            }

                            //输入完一个停止
                            etPay4.endFocus();
                            isSetText = false;
                        } else {
                            setAllMoney();
                        }
                    }
                });

    }

    // 当默认没有运费总额时计算总额
    private void setAllMoney() {
        double v1 = StringUtils.getDoubleToString2(etPay1.getText().toString());
        double v2 = StringUtils.getDoubleToString2(etPay2.getText().toString());
        double v3 = StringUtils.getDoubleToString2(etPay3.getText().toString());
        double v4 = StringUtils.getDoubleToString2(etPay4.getText().toString());
        allPay = v1 + v2 + v3 + v4;
        tvAllMoney.setText(getDoubleTwo(allPay) + "元");
    }

    // 根据当前输入的那项改变另一项和总值
    private void setOtherMoney(String v1, String v2, String v3, String v4) {
        double p1 = StringUtils.getDoubleToString2(etPay1.getText().toString());
        double p2 = StringUtils.getDoubleToString2(etPay2.getText().toString());
        double p3 = StringUtils.getDoubleToString2(etPay3.getText().toString());
        double p4 = StringUtils.getDoubleToString2(etPay4.getText().toString());

        if (!"null".equals(v1)) {

            partitionMoneyMeathod(etPay1, etPay2, etPay3, etPay4, p1, p2, p3, p4);

        } else if (!"null".equals(v2)) {
            isSetText = true;
            // 当输入的那项金额多于或者等于总金额时 将其他项置空，最大金额那项为总金额
            if (p2 >= allPay) {
                etPay1.setText("");
                etPay2.setText(allPay + "");
                etPay3.setText("");
                etPay4.setText("");
            } else {
                // 除开上页的情况后，将第三项重新赋值
                if (p1 + p2 >= allPay) {
                    if (p2 > 0) {
                        etPay2.setText((allPay - p1) + "");
                        etPay3.setText("");
                        etPay4.setText("");
                    } else {
                        etPay2.setText("");
                    }
                } else if (p1 + p2 < allPay) {
                    etPay2.setText(p2 + "");
                    etPay3.setText((allPay - p1 - p2) + "");
                    etPay4.setText("");
                }
            }

            etPay2.endFocus();
            isSetText = false;
        } else if ("null".equals(v3) && "null".equals(v4)) {

        }
    }

    // 以第一项金额为准重新分配其它项
    private void partitionMoney(ClearEditView et1, ClearEditView et2, ClearEditView et3, ClearEditView et4, double p1, double p2, double p3, double p4) {
        isSetText = true;
        // 当输入的那项金额多于总金额时 将其他项置空，该项为总金额
        if (p1 > allPay) {
            et1.setText(allPay + "");
            et2.setText("");
            et3.setText("");
            et4.setText("");
        } else if (0 < p1 && p1 < allPay) {
            if (p1 > p3) {
                et3.setText("");
                et2.setText((allPay - p1) + "");
                et4.setText("");
            } else {
                et3.setText((allPay - p1 - p2) + "");
            }

        } else if (p1 == 0) {
            et2.setText((allPay - p3 - p4) + "");
        } else if (p1 == allPay) {
            et2.setText("");
            et3.setText("");
            et4.setText("");
        }
        et1.endFocus();

        isSetText = false;
    }

    /**
     * Simplest split: any value strictly between 0 and the total sends the whole remainder to et3
     * and clears et2 and et4. Example: total 1000 and p1 250 gives et3 "750.0".
     */
    private void partitionMoneyMeathod(ClearEditView et1, ClearEditView et2, ClearEditView et3, ClearEditView et4, double p1, double p2, double p3, double p4) {
        isSetText = true;
        // 当输入的那项金额多于或者等于总金额时 将其他项置空，最大金额那项为总金额
        if (p1 >= allPay) {
            et1.setText(allPay + "");
            et2.setText("");
            et3.setText("");
            et4.setText("");
        } else if (0 < p1 && p1 < allPay) {
            et1.setText(p1 + "");
            et3.setText((allPay - p1) + "");
            et2.setText("");
            et4.setText("");
        } else if (p1 == 0) {
            et3.setText(allPay + "");
        }

        et1.endFocus();
        isSetText = false;
    }


    /**
     * Same shape as partitionMoney, but the remainder for et3 also subtracts et4, and a zero first
     * field gives et2 the total minus et3 and clears et4.
     */
    private void oldPartitionMoney(ClearEditView et1, ClearEditView et2, ClearEditView et3, ClearEditView et4, double p1, double p2, double p3, double p4) {
        isSetText = true;
        // 当输入的那项金额多于总金额时 将其他项置空，该项为总金额
        if (p1 > allPay) {
            et1.setText(allPay + "");
            et2.setText("");
            et3.setText("");
            et4.setText("");
        } else if (0 < p1 && p1 < allPay) {
            if (p1 > p3) {
                et3.setText("");
                et2.setText((allPay - p1) + "");
            } else {
                et3.setText((allPay - p1 - p2 - p4) + "");
            }

        } else if (p1 == 0) {
            et2.setText((allPay - p3) + "");
            et4.setText("");
        } else if (p1 == allPay) {
            et2.setText("");
            et3.setText("");
        }
        et1.endFocus();

        isSetText = false;
    }

    /**
     * Without a listener the confirm button does nothing. When validation fails the dialog stays
     * open, so the user can correct the fields.
     */
    private void submit() {
        if (freightListener != null) {
            if (checkMoney()) {
                freightListener.onSubmit(freightNewExtra);
                dismiss();
            }
        }
    }

    /**
     * In SET_MONEY the stored total is the fixed target, not the sum of the fields. Each amount is
     * formatted to two decimals and parsed back, so only rounded values reach the extra.
     */
    private boolean checkMoney() {
        double v1 = StringUtils.getDoubleToString2(etPay1.getText().toString());
        double v2 = StringUtils.getDoubleToString2(etPay2.getText().toString());
        double v3 = StringUtils.getDoubleToString2(etPay3.getText().toString());
        double v4 = StringUtils.getDoubleToString2(etPay4.getText().toString());
        if (allPay == 0) {
            Toaster.showLongToast("请输入运费金额");
            return false;
        }

        // Text in the last field is accepted only with a nonzero amount in field 2.
        if (StringUtils.isNotBlank(etPayNO.getText().toString())){ // etPayNO 有输入时第二项金额不能为0
            if (v2 == 0){
                Toaster.showLongToast("请输入油卡金额");
                return false;
            }
        }

        freightNewExtra.setMoney1(StringUtils.getDoubleToString2(getDoubleTwo(v1)));
        freightNewExtra.setMoney2(StringUtils.getDoubleToString2(getDoubleTwo(v2)));
        freightNewExtra.setMoney3(StringUtils.getDoubleToString2(getDoubleTwo(v3)));
        freightNewExtra.setMoney4(StringUtils.getDoubleToString2(getDoubleTwo(v4)));
        freightNewExtra.setMoneyNo(etPayNO.getText().toString());
        freightNewExtra.setAllMoney(StringUtils.getDoubleToString2(getDoubleTwo(allPay)));

        return true;
    }

    /**
     * Rounds to exactly two decimals with DecimalFormat's default half-even mode, using the
     * default locale's separator. Examples: 2.5 gives "2.50", and 0.125 gives "0.12".
     */
    private String getDoubleTwo(double money) {
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        if (df.format(money).equals(".00")){
            return "0.00";
        }else {
            return df.format(money);
        }
    }

    public void setFreightListener(FreightListener freightListener) {
        this.freightListener = freightListener;
    }

    /**
     * Called once per successful confirm, with the same extra that checkMoney has just filled.
     */
    public interface FreightListener {
        void onSubmit(FreightNewExtra freightNewExtra);
    }
}
