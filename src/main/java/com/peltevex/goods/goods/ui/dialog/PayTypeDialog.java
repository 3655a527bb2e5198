/*
 * Dialog that lists the payment types from CommonDataDict in a four-column grid. It remembers the
 * last tapped entry in optionItem and passes it to PayTypeListener when confirm is pressed. The
 * preselected entry comes from setOptionItem if that is called before initView; otherwise it is
 * the second dictionary entry.
 */
package com.peltevex.goods.goods.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.common.callback.OnBinderItemClickListener;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.model.resource.bean.OptionItem;
import com.belnofen.common.model.resource.dict.CommonDataDict;
import com.belnofen.common.utils.StringUtils;
import com.belnofen.common.view.dialog.BaseDialog;
import com.belnofen.common.view.multitytype.MultiTypeAdapter;
import com.peltevex.goods.R;
import com.peltevex.goods.goods.ui.binder.OptionBinder;

import java.util.ArrayList;

public class PayTypeDialog extends BaseDialog implements OnBinderItemClickListener<OptionItem> {

    private RecyclerView rvPayType;
    private PayTypeListener listener;

    private TextView tvConfirm;
    private ImageView ivCancel;
    private MultiTypeAdapter adapter;
    private OptionBinder binder;
    private OptionItem optionItem;

    public PayTypeDialog(Context context) {
        super(context, R.layout.dialog_pay_type);
    }

    @Override
    public void initView() {
        super.initView();
        setShowBottom();
        ivCancel = view.findViewById(R.id.iv_cancel);
        tvConfirm = view.findViewById(R.id.tv_btn_confirm);
        rvPayType = view.findViewById(R.id.rv_pay_type);
        rvPayType.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new MultiTypeAdapter();
        binder = new OptionBinder(this);
        binder.setSelectPayType(true);
        adapter.register(OptionItem.class, binder);
        adapter.setItems(getPayType());
        rvPayType.setAdapter(adapter);
        ivCancel.setOnClickListener(v -> dismiss());
        // Confirm reports whatever optionItem holds at that moment, which is the preselected entry
        // if nothing was tapped. The dialog closes whether or not a listener is set.
        tvConfirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickItem(optionItem);
            }
            dismiss();
        });
    }

    public void setOptionItem(OptionItem optionItem) {
        this.optionItem = optionItem;
    }

    private ArrayList<OptionItem> getPayType() {
        ArrayList<OptionItem> optionItems = new ArrayList<>();
        optionItems.addAll(CommonDataDict.getsPayType());
        // Without a caller-supplied selection, index 1 becomes the default, so the dictionary must
        // hold at least two entries.
        if (optionItem == null) {
            optionItem = optionItems.get(1);
        }
        // Check flags follow a name match against the selection: the matching entry is checked and
        // every other entry is unchecked. Entries with blank names keep their existing flag.
        for (OptionItem data : optionItems) {
            if (optionItem != null && StringUtils.isNotBlank(optionItem.getName()) && data != null && StringUtils.isNotBlank(data.getName())) {

                if (data.getName().equals(optionItem.getName())) {
                    data.setCheck(true);
                } else {
                    data.setCheck(false);
                }
            }
        }
        // confirmed users do not get the last pay type
        if (CMemoryData.getUserState().getIsconfirm()) {
            // The removal happens after the check loop, so the returned list has one entry fewer
            // than the dictionary.
            optionItems.remove(optionItems.size() - 1);
        }
        return optionItems;
    }

    @Override
    public void onItemClick(View view, int position, OptionItem optionItem) {
        // Taps only record the selection; nothing is reported until confirm is pressed.
        this.optionItem = optionItem;
    }

    public void setListener(PayTypeListener listener) {
        this.listener = listener;
    }

    public interface PayTypeListener {
        void onClickItem(OptionItem optionItem);
    }
}
