/*
 * Routed screen for adding or editing an invoice header. It has no presenter and only picks its
 * title from the LookUpExtra passed in the intent.
 */
package com.peltevex.goods.user.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.view.base.BaseActivity;
import com.peltevex.goods.R;
import com.peltevex.goods.user.model.extra.LookUpExtra;

@Route(path = "/activity/user/addInvoice")
public class AddLookUpActivity extends BaseActivity {
    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_invoice;
    }

    @Override
    protected void initPresenter() {

    }


    @Override
    protected void initTitle() {
        super.initTitle();

        // A missing extra, or any type other than 2, gives the 添加 title; type 2 gives the 编辑
        // title.
        LookUpExtra extra = (LookUpExtra) getIntent().getSerializableExtra(BaseExtra.getExtraName());
        if(extra != null && extra.getType() == 2){
            getMyTitleBar().setTitleText("编辑发票抬头");
        }else{
            getMyTitleBar().setTitleText("添加发票抬头");
        }
    }
}
