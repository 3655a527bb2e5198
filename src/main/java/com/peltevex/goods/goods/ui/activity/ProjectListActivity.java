/*
 * Lists projects with a search bar above the list and returns the one the user taps. loadData
 * sends the current search text to ProjectPresenter, and ProjectBinder draws each ProjectItem and
 * reports a tap back through onCheck. The keyboard's search action refreshes the list with the new
 * text, while the cancel button clears the text and hides the keyboard. onCheck wraps the tapped
 * item in a ProjectExtra and finishes with ReleaseGoodsActivity.PROJECT_RESULT_CODE.
 */
package com.peltevex.goods.goods.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.belnofen.common.common.stateview.item.EmptyItem;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.extra.DefaultExtra;
import com.belnofen.common.utils.KeyboardUtil;
import com.belnofen.common.view.base.IListView;
import com.belnofen.common.view.pagestate.listpage.BaseListActivity;
import com.belnofen.common.view.widget.ClearEditView;
import com.peltevex.goods.R;
import com.peltevex.goods.goods.model.extra.ProjectExtra;
import com.peltevex.goods.goods.model.item.ProjectItem;
import com.peltevex.goods.goods.presenter.ProjectPresenter;
import com.peltevex.goods.goods.ui.binder.ProjectBinder;

@Route(path = "/activity/goods/projectList")
public class ProjectListActivity extends BaseListActivity<ProjectPresenter> implements IListView,TextWatcher, ProjectBinder.ProjectCheckListener {

    private ClearEditView etSearch;
    private TextView tvCancel;
    private DefaultExtra extra;

    @Override
    protected void initPresenter() {
        mPresenter = new ProjectPresenter(this, this);
    }



    @Override
    public void registerDate() {
        // The binder gets this activity as its ProjectCheckListener, and that is how item taps
        // reach onCheck.
        register(ProjectItem.class, new ProjectBinder(this));
    }

    @Override
    public void loadData() {
        // This reads etSearch, so initView must have found the field first; called before that, it
        // throws NullPointerException.
        mPresenter.getProjectList(etSearch.getText().toString(),"");
    }



    @Override
    protected void initTitle() {
        super.initTitle();
        getMyTitleBar().setTitleText("项目");
    }

    @Override
    public void initView() {
        super.initView();

        // The top layout is added before the lookups because etSearch and tvCancel are found
        // inside successView.
        addTopView(R.layout.layout_address_top);
        etSearch = successView.findViewById(R.id.et_search);
        tvCancel = successView.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(v -> {
            // Clearing the text does not reload the list by itself; the last results stay until a
            // refresh.
            etSearch.setText("");
            tvCancel.setVisibility(View.GONE);
            //收起键盘
            new KeyboardUtil(ProjectListActivity.this).hideSoftInputFromWindow(ProjectListActivity.this,true);
        });

        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setSingleLine();
        etSearch.addTextChangedListener(this);
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Masking with IME_MASK_ACTION keeps only the action bits, so the search action
            // matches even when extra flags are set; returning false leaves the event to the
            // default handling.
            if((actionId & EditorInfo.IME_MASK_ACTION) == EditorInfo.IME_ACTION_SEARCH){
                doRefresh();
            }
            return false;
        });
        etSearch.setHint("输入项目名称/客户名称查询");


    }

    @Override
    public void initData() {
        super.initData();
        extra = (DefaultExtra) getIntent().getSerializableExtra(BaseExtra.getExtraName());
        loadData();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any text shows the cancel button. Emptying the field by typing leaves it visible,
        // because only the cancel tap hides it.
        if(s.length()>0){
            tvCancel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onCheck(ProjectItem projectItem) {
        Intent intent = new Intent();
        // The tapped item is wrapped in a ProjectExtra under the shared extra name, which is where
        // the caller reads it.
        intent.putExtra(BaseExtra.getExtraName(), new ProjectExtra(projectItem));
        setResult(ReleaseGoodsActivity.PROJECT_RESULT_CODE,intent);
        finish();
    }



    @Override
    public boolean onEmpty() {
        // The empty state adds one EmptyItem with its own message in place of rows.
        addData(new EmptyItem("无相关数据"));
        return true;
    }
}
