/*
 * Lets the user pick one of three preset cancellation reasons or type an "other" reason, and hands
 * the choice to CancelOrderPresenter. The four checkboxes act as a single-choice group: checking
 * one unchecks the other three. Each preset box copies its label text into reason when checked and
 * clears reason when unchecked. The fourth box instead shows the free-text field. When that box is
 * checked, submit reads the field directly and ignores reason.
 */
package com.peltevex.goods.goods.ui.activity

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView

import com.belnofen.common.utils.StringUtils
import com.belnofen.common.utils.Toaster
import com.belnofen.common.view.base.BaseActivity
import com.belnofen.common.view.widget.BigEditView
import com.peltevex.goods.R
import com.peltevex.goods.goods.presenter.CancelOrderPresenter

/**
 * @描述 取消订单
 */
class CancelOrderActivity : BaseActivity<CancelOrderPresenter>() {

    /**
     * Holds the label of the checked preset box. It is null when no preset box is checked.
     */
    private var reason: String? = null//取消原因

    override fun initPresenter() {
        mPresenter = CancelOrderPresenter(this, this)
    }

    override fun getLayoutResId(): Int = R.layout.activity_cancel_order

    override fun initTitle() {
        super.initTitle()
        myTitleBar.setTitleText("取消订单")
    }

    override fun initView() {
        super.initView()
        // Unchecking the preset boxes here fires their listeners, which set reason to null. That
        // does no harm, because submit uses the text field while cb_4 is checked.
        findViewById<CheckBox>(R.id.cb_4).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
                findViewById<BigEditView>(R.id.et_other).visibility = if (checked) View.VISIBLE else View.GONE
                if (checked) {
                    findViewById<CheckBox>(R.id.cb_1).isChecked = false
                    findViewById<CheckBox>(R.id.cb_2).isChecked = false
                    findViewById<CheckBox>(R.id.cb_3).isChecked = false
                } else {
                    reason = null
                }
            }
        })
        findViewById<CheckBox>(R.id.cb_1).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
                if (checked) {
                    findViewById<CheckBox>(R.id.cb_2).isChecked = false
                    findViewById<CheckBox>(R.id.cb_3).isChecked = false
                    findViewById<CheckBox>(R.id.cb_4).isChecked = false
                    reason = findViewById<TextView>(R.id.tv_text_1).text.toString()
                }else{
                    reason = null
                }
            }
        })
        findViewById<CheckBox>(R.id.cb_2).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
                if (checked) {
                    findViewById<CheckBox>(R.id.cb_1).isChecked = false
                    findViewById<CheckBox>(R.id.cb_3).isChecked = false
                    findViewById<CheckBox>(R.id.cb_4).isChecked = false
                    // This is assigned after the unchecks above because each box being unchecked
                    // sets reason to null. For example, with cb_1 checked, checking cb_2 clears
                    // reason through cb_1's listener, and then this line sets reason to
                    // tv_text_2's text. The last checked box therefore wins.
                    reason = findViewById<TextView>(R.id.tv_text_2).text.toString()
                }else{
                    reason = null
                }
            }
        })
        findViewById<CheckBox>(R.id.cb_3).setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton?, checked: Boolean) {
                if (checked) {
                    findViewById<CheckBox>(R.id.cb_2).isChecked = false
                    findViewById<CheckBox>(R.id.cb_1).isChecked = false
                    findViewById<CheckBox>(R.id.cb_4).isChecked = false
                    reason = findViewById<TextView>(R.id.tv_text_3).text.toString()
                }else{
                    reason = null
                }
            }
        })
    }

    /**
     * While cb_4 is checked, typed text is required and is sent in place of reason. Otherwise
     * reason is sent as it is. If no box is checked, reason is null and the presenter rejects it
     * with its own prompt.
     */
    fun submit(view: View) {
        if (findViewById<CheckBox>(R.id.cb_4).isChecked) {
            if (StringUtils.isBlank(findViewById<BigEditView>(R.id.et_other).text)) {
                Toaster.showLongToast("请填写具体的取消原因")
                return
            } else {
                mPresenter.cancelOrder(findViewById<BigEditView>(R.id.et_other).text)
            }
        } else {
            mPresenter.cancelOrder(reason)
        }
    }
}
