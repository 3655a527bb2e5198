/*
 * Fetches the tax list and hands the view one OptionItem per TaxBean, in the order received.
 */
package com.peltevex.goods.goods.presenter;

import android.content.Context;

import com.belnofen.common.common.goods.model.bean.TaxBean;
import com.belnofen.common.model.resource.bean.OptionItem;
import com.belnofen.common.presenter.BaseApiPresenter;
import com.belnofen.common.view.base.BaseActivity;
import com.peltevex.goods.goods.model.GoodsModel;
import com.peltevex.goods.goods.ui.view.TaxView;

import java.util.ArrayList;

/**
 * 运费页: 税率列表
 */
public class FreightPresenter extends BaseApiPresenter<TaxView, GoodsModel> {

    public FreightPresenter(TaxView view, Context context) {
        super(view, context, new GoodsModel((BaseActivity) context));
    }

    public void getTax() {
        mModel.getTaxs(response -> {
            // The list is built even if the view has gone, and only the final hand-off checks for
            // it; a reply with two taxes gives two options.
            ArrayList<OptionItem> list = new ArrayList<>();
            for (TaxBean tax : response.getList()) {
                list.add(tax.getOptionItem());
            }
            if (mView != null) {
                mView.setTax(list);
            }
        });
    }
}
