/*
 * Binds a generic IView to the goods module's own UserModel and adds no requests. The constructor
 * requires the context to be a BaseActivity.
 */
package com.peltevex.goods.user.presenter;

import android.content.Context;

import com.belnofen.common.presenter.BaseApiPresenter;
import com.belnofen.common.view.base.BaseActivity;
import com.belnofen.common.view.base.IView;
import com.peltevex.goods.user.model.UserModel;

public class AddLookUpPresenter extends BaseApiPresenter< IView, UserModel > {

    public AddLookUpPresenter(IView view, Context context) {
        super(view, context, new UserModel(( BaseActivity ) context));
    }
}
