/*
 * Checks that a cancellation reason was chosen, then sends a cancel request for the order named in
 * the page's intent extra and closes the page on success. onCreate must run before cancelOrder,
 * because it loads that extra. If the extra is missing, cancelOrder sends nothing.
 */
package com.peltevex.goods.goods.presenter

import android.content.Context

import com.belnofen.common.common.login.mobel.response.DefaultResponse
import com.belnofen.common.manager.RouterManager
import com.belnofen.common.model.extra.BaseExtra
import com.belnofen.common.model.extra.DefaultExtra
import com.belnofen.common.model.http.callback.ObserverOnResultListener
import com.belnofen.common.presenter.BaseApiPresenter
import com.belnofen.common.utils.StringUtils
import com.belnofen.common.utils.Toaster
import com.belnofen.common.view.base.BaseActivity
import com.belnofen.common.view.base.IView
import com.peltevex.goods.order.OrderModel
import com.peltevex.goods.order.model.param.CancelParam

/**
 * @描述 取消订单
 */
class CancelOrderPresenter(view: IView, context: Context) : BaseApiPresenter<IView, OrderModel>(view, context, OrderModel(context as BaseActivity<*>)) {

    var extra: DefaultExtra? = null

    override fun onCreate() {
        super.onCreate()
        // The extra is read under BaseExtra.sExtraName. If it is absent, extra stays null and
        // cancelOrder skips the request.
        extra = mActivity.intent.getSerializableExtra(BaseExtra.sExtraName) as DefaultExtra?
    }

    fun cancelOrder(reason: String?) {
        // A reason that StringUtils.isBlank rejects stops here with a prompt, so no request is
        // made.
        if(StringUtils.isBlank(reason)){
            Toaster.showLongToast("请选择取消原因")
            return
        }
        extra?.let {
            // CancelParam pairs the extra's str field with the chosen reason.
            OrderModel(mActivity).cancelOrder155(CancelParam(it.str,reason),object : ObserverOnResultListener<DefaultResponse>{
                override fun onResult(response: DefaultResponse) {
                    mActivity?.let {
                        Toaster.showLongToast("取消订单成功")
                        // The result code is set before finishing, so the calling page receives
                        // RESULT_REQUEST_CODE_CLOSE when this page closes.
                        mActivity.setResult(RouterManager.RESULT_REQUEST_CODE_CLOSE)
                        mActivity.finishPage()
                    }
                }
            })
        }
    }
}
