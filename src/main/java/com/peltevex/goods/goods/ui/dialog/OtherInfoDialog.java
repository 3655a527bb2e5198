/*
 * Dialog that shows a caller-supplied list of OptionItem entries in a four-column grid and reports
 * one choice through PayTypeListener. Tapping an ordinary entry hands it to the listener and
 * closes the dialog. Tapping the entry named "其他" instead reveals a free-text row, whose counter
 * and confirm button track the typed length. Confirm turns the text into a new OptionItem unless
 * it exactly matches an existing name. The constructor arguments and setOptionItem must be in
 * place before initView runs, because initView is where the list is marked and bound.
 */
package com.peltevex.goods.goods.ui.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.common.callback.OnBinderItemClickListener;
import com.belnofen.common.model.resource.bean.OptionItem;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.utils.Toaster;
import com.belnofen.common.view.dialog.BaseDialog;
import com.belnofen.common.view.multitytype.MultiTypeAdapter;
import com.belnofen.common.view.widget.ClearEditView;
import com.peltevex.goods.R;
import com.peltevex.goods.goods.ui.binder.OptionBinder;

import java.util.ArrayList;

public class OtherInfoDialog extends BaseDialog implements OnBinderItemClickListener<OptionItem>, TextWatcher {

    /**
     * Values for checkType. setTitle maps each of these four to a title string; any other value
     * leaves the title as the layout provides it.
     */
    public static final int GOODS_TYPE = 1;
    public static final int PACKAGE = 2;
    public static final int LOAD_TYPE = 3;
    public static final int BUSINESS_TYPE = 4;

    private RecyclerView rvList;
    private PayTypeListener listener;

    private LinearLayout llOther;
    private TextView tvNum;
    private ClearEditView etOther;
    private TextView tvBtnConfirm;
    private ImageView ivCancel;
    private TextView tvTitle;
    private int checkType = GOODS_TYPE;
    private ArrayList<OptionItem> optionItems;
    private MultiTypeAdapter adapter;
    private OptionBinder binder;

    /**
     * Preselected entry. initView compares only its name with each list item, so it has to be set
     * before initView to affect the check marks.
     */
    private OptionItem optionItem;

    public OtherInfoDialog(Context context, int checkType, ArrayList<OptionItem> optionItems) {
        super(context, R.layout.dialog_other_info);
        this.checkType = checkType;
        this.optionItems = optionItems;
    }

    public OptionItem getOptionItem() {
        return optionItem;
    }

    public void setOptionItem(OptionItem optionItem) {
        this.optionItem = optionItem;
    }

    @Override
    public void initView() {
        super.initView();
        setShowBottom();
        etOther = view.findViewById(R.id.et_other);
        etOther.addTextChangedListener(this);
        tvNum = view.findViewById(R.id.tv_num);
        tvBtnConfirm = view.findViewById(R.id.tv_btn_confirm);
        // Confirm stays disabled until onTextChanged sees at least one character, so an empty name
        // cannot be submitted.
        tvBtnConfirm.setEnabled(false);
        llOther = view.findViewById(R.id.ll_other);
        // The free-text row starts hidden; onItemClick reveals it only for the entry named "其他".
        llOther.setVisibility(View.GONE);
        tvTitle = view.findViewById(R.id.tv_title);
        ivCancel = view.findViewById(R.id.iv_cancel);
        rvList = view.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new MultiTypeAdapter();
        // OptionBinder is given this dialog as its click listener, so grid taps arrive at
        // onItemClick.
        binder = new OptionBinder(this);
        adapter.register(OptionItem.class, binder);
        // Marks the entry whose name equals the preselected name as checked and clears the rest.
        // When optionItem is null or its name is blank, or an entry's name is blank, that entry
        // keeps the check flag the caller gave it. Example: preselected "A" over entries A, B, C
        // checks A and unchecks B and C.
        for (OptionItem data : optionItems) {
            if (optionItem != null && StringUtils.isNotBlank(optionItem.getName()) && data != null && StringUtils.isNotBlank(data.getName())) {
                if (data.getName().equals(optionItem.getName())) {
                    data.setCheck(true);
                } else {
                    data.setCheck(false);
                }
            }
        }
        adapter.setItems(optionItems);
        rvList.setAdapter(adapter);
        ivCancel.setOnClickListener(v -> dismiss());
        tvBtnConfirm.setOnClickListener(v -> {
            // The duplicate check is an exact, case-sensitive equals against every listed name,
            // with no trimming, so text that differs only by surrounding spaces counts as new. The
            // loop variable hides the optionItem field. On a match the text is cleared, which also
            // disables confirm again through onTextChanged.
            String itemName = etOther.getText().toString();
            for (OptionItem optionItem : optionItems) {
                if (optionItem.getName().equals(itemName)) {
                    Toaster.showLongToast("该项已存在");
                    etOther.setText("");
                    return;
                }
            }

            listener.onClickItem(new OptionItem(itemName));
            // Clearing before dismissing leaves the field empty and confirm disabled if the same
            // dialog is shown again.
            etOther.setText("");
            dismiss();
        });
        setTitle();
    }

    private void setTitle() {
        switch (checkType) {
            case GOODS_TYPE:
                tvTitle.setText("货物类型");
                break;
            case PACKAGE:
                tvTitle.setText("包装方式");
                break;
            case LOAD_TYPE:
                tvTitle.setText("装卸方式");
                break;
            case BUSINESS_TYPE:
                tvTitle.setText("业务类型");
                break;
        }

    }

    @Override
    public void onItemClick(View view, int position, OptionItem optionItem) {
        // The "其他" entry is not forwarded to the listener; it only opens the free-text row, and
        // the dialog stays open for typing. Taps on other entries are dropped when no listener has
        // been set.
        if (optionItem.getName().equals("其他")) {
            llOther.setVisibility(View.VISIBLE);
        } else if (listener != null) {
            listener.onClickItem(optionItem);
            dismiss();
        }
    }

    public void setListener(PayTypeListener listener) {
        this.listener = listener;
    }

    public interface PayTypeListener {
        void onClickItem(OptionItem optionItem);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The counter shows the current length over 10, so typing three characters gives "3/10".
        // Confirm is enabled for any non-zero length.
        tvNum.setText(charSequence.toString().length() + "/10");
        if (charSequence.toString().length() == 0) {
            tvBtnConfirm.setEnabled(false);
        } else {
            tvBtnConfirm.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
