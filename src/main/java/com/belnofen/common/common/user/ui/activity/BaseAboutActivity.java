/*
 * Base for an about screen: it inflates a fixed layout, sets the title bar text and looks up the
 * logo and name views. Subclasses fill these views through setIvLogo and setTvName. Both setters
 * use views found in initView, so they must be called only after initView has run.
 */
package com.belnofen.common.common.user.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.belnofen.common.R;
import com.belnofen.common.presenter.IPresenter;
import com.belnofen.common.view.base.BaseActivity;

/**
 * About page: the app's logo and its name with version; each app sets both in initView.
 */
public abstract class BaseAboutActivity extends BaseActivity<IPresenter> {
    private ImageView ivLogo;
    private TextView tvName;

    /**
     * This screen needs no presenter, so the method is left empty.
     */
    @Override
    protected void initPresenter() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_base_about;
    }

    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setTitleText("关于我们");
    }

    @Override
    public void initView() {
        super.initView();
        ivLogo = findViewById(R.id.iv_about_logo);
        tvName = findViewById(R.id.tv_about_name);
    }

    public void setIvLogo(int resId) {
        ivLogo.setImageResource(resId);
    }

    public void setTvName(String name) {
        tvName.setText(name);
    }
}
