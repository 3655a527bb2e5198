/*
 * Lets the user mark whole or part load and tick truck types and lengths, returning the choices in
 * the same TypeAndLengthExtra it was opened with. The extra's whole item picks the radio button,
 * and its type and length ids pre-tick the boxes. Those boxes are built once the server's type and
 * length lists arrive. On confirm, ticked boxes become items tagged 1 for types and 2 for lengths,
 * a fresh whole item tagged 3 is added, and the extra goes back as the activity result.
 */
package com.belnofen.common.common.car.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belnofen.common.R;
import com.belnofen.common.common.car.extra.TypeAndLengthExtra;
import com.belnofen.common.common.car.item.TypeAndLengthItem;
import com.belnofen.common.common.system.SystemModel;
import com.belnofen.common.manager.RouterManager;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.common.system.mobel.response.AllTrackTypeResponse;
import com.belnofen.common.model.resource.bean.TypeAndLengthDad;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.base.BaseActivity;

import java.util.ArrayList;

/**
 * 车型车长: whole/part load, truck types and lengths from the server; returns 999 with the extra.
 */
@Route(path = "/common/selectTypeLength")
public class SelectTypeLengthActivity extends BaseActivity {

    private TypeAndLengthExtra extra;
    private LinearLayout llType, llLength;

    @Override
    protected void initPresenter() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_type_length;
    }

    @Override
    public void initView() {
        super.initView();
        // The intent must carry a TypeAndLengthExtra under this key, because the lines below read
        // it with no null check.
        extra = (TypeAndLengthExtra) getIntent().getSerializableExtra(BaseExtra.getExtraName());
        getMyTitleBar().setTitleText(extra.getTitle() == null ? "车型车长" : extra.getTitle());
        llType = (LinearLayout) findViewById(R.id.ll_type);
        llLength = (LinearLayout) findViewById(R.id.ll_length);
        // Id "1" is what confirm writes for part load, so an extra returned earlier reopens with
        // the same radio button; anything else checks whole load.
        boolean part = extra.getWholeItem() != null && "1".equals(extra.getWholeItem().getTypeAndLengthDad().getId());
        ((RadioButton) findViewById(part ? R.id.rb_part : R.id.rb_whole)).setChecked(true);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
        new SystemModel(this).getAllTruckType(new ObserverOnNextListener<AllTrackTypeResponse>() {
            @Override
            public void onNext(AllTrackTypeResponse response) {
                // Boxes appear only after this response arrives; confirming before then finds no
                // ticked boxes and shows the prompt toast.
                addRows(llType, response.getTruck_type_list(), extra.getTypeIds());
                addRows(llLength, response.getTruck_length_list(), extra.getLengthIds());
            }
        });
    }

    private void addRows(LinearLayout parent, ArrayList<TypeAndLengthDad> list, ArrayList<String> checkedIds) {
        for (TypeAndLengthDad dad : list) {
            CheckBox box = new CheckBox(this);
            box.setText(dad.getDisplayName());
            box.setTag(dad);
            box.setChecked(checkedIds.contains(dad.getId()));
            parent.addView(box);
        }
    }

    /**
     * Reads back the TypeAndLengthDad tagged on each ticked box, marks it selected and wraps it
     * with the given type tag.
     */
    private ArrayList<TypeAndLengthItem> checked(LinearLayout parent, int type) {
        ArrayList<TypeAndLengthItem> items = new ArrayList<>();
        for (int i = 0; i < parent.getChildCount(); i++) {
            CheckBox box = (CheckBox) parent.getChildAt(i);
            if (box.isChecked()) {
                TypeAndLengthDad dad = (TypeAndLengthDad) box.getTag();
                dad.setSelected(true);
                TypeAndLengthItem item = new TypeAndLengthItem(dad);
                item.setType(type);
                items.add(item);
            }
        }
        return items;
    }

    private void confirm() {
        ArrayList<TypeAndLengthItem> types = checked(llType, 1);
        ArrayList<TypeAndLengthItem> lengths = checked(llLength, 2);
        // Both groups need at least one tick; for example, three types and no length keeps the
        // screen open and shows a toast.
        if (types.isEmpty() || lengths.isEmpty()) {
            Toaster.showLongToast("请选择车型和车长");
            return;
        }
        TypeAndLengthDad whole = new TypeAndLengthDad();
        boolean part = ((RadioButton) findViewById(R.id.rb_part)).isChecked();
        // The whole item is rebuilt on every confirm, and this id "1" or "0" is what initView
        // checks the next time.
        whole.setId(part ? "1" : "0");
        whole.setDisplayName(part ? "零担" : "整车");
        whole.setSelected(true);
        TypeAndLengthItem wholeItem = new TypeAndLengthItem(whole);
        wholeItem.setType(3);
        extra.setWholeItem(wholeItem);
        extra.setMultipleType(types);
        extra.setMultipleLength(lengths);
        Intent intent = new Intent();
        intent.putExtra(BaseExtra.getExtraName(), extra);
        setResult(RouterManager.RESULT_REQUEST_CODE_DEFAULT, intent);
        finish();
    }
}
