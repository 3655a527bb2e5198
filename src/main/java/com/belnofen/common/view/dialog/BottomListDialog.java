/*
 * A bottom sheet that lists DialogListItem rows through a MultiTypeAdapter with a single
 * DialogListBinder registered. All setup happens in initView, once the dialog's views exist.
 */
package com.belnofen.common.view.dialog;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.common.R;
import com.belnofen.common.view.dialog.binder.DialogListBinder;
import com.belnofen.common.view.dialog.item.DialogListItem;
import com.belnofen.common.view.multitytype.MultiTypeAdapter;

import java.util.List;

/**
 * Bottom sheet listing text rows. A tap closes it and reports the row and its position.
 */
public class BottomListDialog extends BaseDialog {

    private List<DialogListItem> items;
    private DialogListBinder.ItemClickListener itemClickListener;

    public BottomListDialog(Context context, List<DialogListItem> items) {
        super(context, R.layout.fw_dialog_bottom_list);
        this.items = items;
    }

    /**
     * Returns this for chaining. The listener can be set even after showing, because the row
     * callback reads the field when a row is tapped.
     */
    public BottomListDialog setItemClickListener(DialogListBinder.ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
        return this;
    }

    @Override
    public void initView() {
        super.initView();
        setShowBottom();
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        adapter.register(DialogListItem.class, new DialogListBinder((item, position) -> {
            // The sheet closes before the listener runs.
            dismiss();
            if (itemClickListener != null) itemClickListener.onClick(item, position);
        }));
        // The list is stored by reference, so later changes to it appear only after the adapter is
        // notified.
        adapter.setItems(items);
        RecyclerView rvList = view.findViewById(R.id.fw_rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(adapter);
        // Cancel only closes the sheet and tells no listener.
        view.findViewById(R.id.fw_tv_cancel).setOnClickListener(v -> dismiss());
    }
}
