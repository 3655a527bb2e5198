/*
 * Bottom-sheet dialog that hosts a DriverListFragment. getInstance packs type, id and title into
 * the arguments. onViewCreated reads them, wires the close button, sets the title and passes type
 * and id on to the embedded list.
 */
package com.peltevex.goods.goods.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belnofen.common.utils.StringUtils;
import com.peltevex.goods.R;

public class SheetFragmentDriverDialog extends BottomSheetDialogFragment {

    View mView;

    public static SheetFragmentDriverDialog getInstance(String type, String id, String title) {
        SheetFragmentDriverDialog sheetFragmentDialog = new SheetFragmentDriverDialog();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("id", id);
        bundle.putString("title", title);
        sheetFragmentDialog.setArguments(bundle);
        return sheetFragmentDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.dialog_bottom_sheet_fragment_driver, container, false);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String title = getArguments().getString("title");
        String type = getArguments().getString("type");
        String id = getArguments().getString("id");
        view.findViewById(R.id.iv_close).setOnClickListener(view1 -> dismiss());
        TextView textView = view.findViewById(R.id.tv_title);
        // A null or blank title leaves the layout's own text in place.
        if (StringUtils.isNotBlank(title)) {
            textView.setText(title);
        }
        // The child fragment manager ties the list's lifecycle to this dialog; commit is applied
        // asynchronously.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fl_layout, DriverListFragment.getInstance(type, id));
        transaction.commit();
    }
}
