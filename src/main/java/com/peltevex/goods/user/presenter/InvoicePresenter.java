/*
 * Supplies invoice lists to a paged list view. Billed and unbilled orders come from UserModel
 * requests for the view's current page and the cached user id. The record and detail lists are
 * built in memory from newly constructed items. applyInvoice gathers order ids from the chosen
 * items, submits them and closes the page on success. Every list reaches the view through
 * loadSuccess.
 */
package com.peltevex.goods.user.presenter;

import android.content.Context;

import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.presenter.BaseApiPresenter;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.utils.list.ListUtils;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.base.IListView;
import com.peltevex.goods.goods.model.param.PageParam;
import com.peltevex.goods.user.model.UserModel;
import com.peltevex.goods.user.model.item.InvoiceDetailItem;
import com.peltevex.goods.user.model.item.InvoiceItem;
import com.peltevex.goods.user.model.param.ApplyInvoiceParam;

import java.util.ArrayList;

public class InvoicePresenter extends BaseApiPresenter<IListView, UserModel> {

    public InvoicePresenter(IListView view, Context context) {
        super(view, context, new UserModel((BaseActivity) context));

    }

    public void getBilledList() {
        if (mView != null) {
            // The page number is sent as a string, so page 3 becomes "3"; the user id is read from
            // the cached user info.
            PageParam pageParam = new PageParam(mView.getPage() + "");
            pageParam.setUser_id(CMemoryData.getUserInfo().getUser_id());
            mModel.billedList(pageParam, invoiceListResponse -> {
                // mView is checked again because the response arrives after the request was sent.
                if (invoiceListResponse != null && mView != null) {
                    mView.loadSuccess(invoiceListResponse.getOrder_info_and_goods_infoVOS());
                }
            });
        }
    }

    /**
     * Returns ten freshly constructed InvoiceItem objects with no fields set; getRecord hands them
     * to the view.
     */
    public ArrayList<InvoiceItem> getDatas() {
        ArrayList<InvoiceItem> result = new ArrayList<>();
        for(int i = 0 ; i < 10 ; i++){
            result.add(new InvoiceItem());
        }
        return result;
    }

    //待开发票
    public void getUnBilledList() {
        if (mView != null) {
            // Same paging and user id as getBilledList, but sent through the unbilled request.
            PageParam pageParam = new PageParam(mView.getPage() + "");
            pageParam.setUser_id(CMemoryData.getUserInfo().getUser_id());
            mModel.unBilledList(pageParam, invoiceListResponse -> {
                if (invoiceListResponse != null && mView != null) {
                    mView.loadSuccess(invoiceListResponse.getOrder_info_and_goods_infoVOS());
                }
            });
        }
    }

    //申请发票
    public void applyInvoice(ArrayList<InvoiceItem> orderids) {
        ArrayList ids = new ArrayList<>();
        // A null or empty selection skips the loop, so an empty id list is still submitted.
        if (ListUtils.isNotEmpty(orderids)) {
            for (InvoiceItem orderid : orderids) {
                ids.add(orderid.getOrder_id());
            }
        }
        mModel.applyInvoice(new ApplyInvoiceParam(CMemoryData.getUserInfo().getUser_id(), ids), defaultResponse -> {
            if (mView != null) {
                Toaster.showLongToast("申请成功");
                mView.finishPage();
            }
        });
    }

    //历史记录
    public void getRecord() {
        if (mView != null) {
            mView.loadSuccess(getDatas());
        }
    }

    public void getDetail() {
        // The raw list mixes types: one InvoiceDetailItem first, then three InvoiceItem objects.
        // The view therefore receives four rows and must handle both types.
        ArrayList result = new ArrayList<>();
        result.add(new InvoiceDetailItem());
        for(int i = 0 ; i < 3 ; i++){
            result.add(new InvoiceItem());
        }
        if (mView != null) {
            mView.loadSuccess(result);
        }
    }
}
