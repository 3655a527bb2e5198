package com.belnofen.common.common.main.model;

import com.belnofen.common.model.http.base.BaseModel;
import com.belnofen.common.view.base.BaseActivity;

public class BaseMainModel extends BaseModel<MainApi> {

    public BaseMainModel(BaseActivity activity) {
        super(MainApi.class, activity);
    }
}
