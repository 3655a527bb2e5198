/*
 * Opens as a bottom sheet whose arguments come from getInstance, then loads the user's cars
 * through UserModel. It lists one tappable row per car in a scrolling column inside fl_layout.
 * Tapping a row stores the car's id in CPersisData and posts a SelectorDriverCarEvent with the id
 * and row text on the bus. It then closes the sheet unless the multiple argument is true.
 */
package com.belnofen.common.common.car.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belnofen.common.R;
import com.belnofen.common.common.car.event.SelectorDriverCarEvent;
import com.belnofen.common.common.user.model.UserModel;
import com.belnofen.common.common.user.model.item.CarItem;
import com.belnofen.common.config.CPersisData;
import com.belnofen.common.manager.event.BusManager;
import com.belnofen.common.view.base.BaseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet listing the owner's own cars ("car"); a pick posts SelectorDriverCarEvent.
 */
public class SheetSelectorFragmentDialog extends BottomSheetDialogFragment {

    /**
     * The values travel in the arguments Bundle so they survive the fragment being recreated;
     * onViewCreated reads them back from there.
     */
    public static SheetSelectorFragmentDialog getInstance(String type, String title, String id, boolean multiple) {
        SheetSelectorFragmentDialog dialog = new SheetSelectorFragmentDialog();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("title", title);
        bundle.putString("id", id);
        bundle.putBoolean("multiple", multiple);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_bottom_sheet_fragment_driver, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.tv_title)).setText(getArguments().getString("title"));
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        ScrollView scrollView = new ScrollView(getContext());
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(list);
        ((ViewGroup) view.findViewById(R.id.fl_layout)).addView(scrollView);
        // The hosting activity must be a BaseActivity, or this cast fails.
        new UserModel((BaseActivity) getActivity()).getOwnCars(response -> {
            // The reply can come after the sheet has closed, when getContext() is null; returning
            // then, or on a null list, leaves the list empty.
            if (response.getVehicleinfoList() == null || getContext() == null) {
                return;
            }
            for (CarItem car : response.getVehicleinfoList()) {
                TextView row = new TextView(getContext());
                // Example: plate X1, length display 9.6 and type display box give "X1 9.6box",
                // with no space between length and type.
                String text = car.getPlate_number() + " " + car.getVehicle_lengthdisplay() + car.getVehicle_typedisplay();
                row.setText(text);
                row.setPadding(30, 30, 30, 30);
                row.setOnClickListener(v -> {
                    // The id is stored before the event is posted, so a subscriber that reads
                    // CPersisData when it receives the event sees this car.
                    CPersisData.setSelectId(car.getId());
                    BusManager.getBus().post(new SelectorDriverCarEvent(car.getId(), text));
                    // With multiple set to true the sheet stays open, and each further tap posts
                    // another event.
                    if (!getArguments().getBoolean("multiple")) {
                        dismiss();
                    }
                });
                list.addView(row);
            }
        });
    }
}
