/*
 * Feeds a list view with ten newly constructed LookUpItem objects, built in memory with no
 * request, through loadSuccess.
 */
package com.peltevex.goods.user.presenter;

import android.content.Context;

import com.belnofen.common.presenter.BaseApiPresenter;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.base.IListView;
import com.peltevex.goods.user.model.UserModel;
import com.peltevex.goods.user.model.item.LookUpItem;

import java.util.ArrayList;

public class LookUpPresenter extends BaseApiPresenter<IListView, UserModel> {

    public LookUpPresenter(IListView view, Context context) {
        super(view, context, new UserModel((BaseActivity) context));

    }

    public void getLookUp() {
        ArrayList result = new ArrayList<>();
        for(int i = 0 ; i < 10 ; i++){
            result.add(new LookUpItem());
        }
        // The list is delivered only when a view is attached; otherwise it is dropped.
        if (mView != null) {
            mView.loadSuccess(result);
        }
    }

}
