/*
 * Two-column time picker. The left list holds today plus the next six days, and the right list
 * holds whole hours for the chosen day. Tapping a day replaces the hour list; tapping an hour
 * reports the day and hour to PickUpTimeListener and closes the dialog. leftOption is the state
 * the two lists share, so getLeftData must set it before the hour list is first built.
 */
package com.peltevex.goods.goods.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belnofen.common.callback.OnBinderItemClickListener;
import com.belnofen.common.model.resource.bean.OptionItem;
import com.belnofen.common.utils.TimeUtils;
import com.belnofen.common.view.dialog.BaseDialog;
import com.belnofen.common.view.multitytype.MultiTypeAdapter;
import com.peltevex.goods.R;
import com.peltevex.goods.goods.model.item.PickUpTimeItem;
import com.peltevex.goods.goods.ui.binder.PickUpTimeDayBinder;
import com.peltevex.goods.goods.ui.binder.PickUpTimeHourBinder;

import java.util.ArrayList;
import java.util.Calendar;

public class PickAndArriveTimeDialog extends BaseDialog implements OnBinderItemClickListener<OptionItem> {

    private RecyclerView rvLeft;
    private RecyclerView rvRight;

    private TextView tv_btn_cancel;

    private MultiTypeAdapter adapterLeft;
    private MultiTypeAdapter adapterRight;
    private PickUpTimeDayBinder binderLeft;
    private PickUpTimeHourBinder binderRight;

    private ImageView ivCancel;
    private TextView tvConfirm;

    private PickUpTimeListener listener;
    private OptionItem leftOption;

    public PickAndArriveTimeDialog(Context context) {
        super(context, R.layout.dialog_pick_arrive_time);
    }

    @Override
    public void initView() {
        super.initView();
        setShowBottom();
        ivCancel = view.findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(v -> dismiss());
        tv_btn_cancel = view.findViewById(R.id.tv_btn_cancel);
        // Order matters here: initLeft assigns leftOption through getLeftData, and initRight
        // builds hours from it at once. Swapping the two calls would dereference a null
        // leftOption.
        initLeft();
        initRight();
    }

    private void initLeft() {
        rvLeft = view.findViewById(R.id.rv_left);
        rvLeft.setLayoutManager(new LinearLayoutManager(mContext));

        adapterLeft = new MultiTypeAdapter();
        binderLeft = new PickUpTimeDayBinder(this);
        adapterLeft.register(OptionItem.class, binderLeft);
        adapterLeft.setItems(getLeftData());
        rvLeft.setAdapter(adapterLeft);
    }


    private void initRight() {
        rvRight = view.findViewById(R.id.rv_right);
        rvRight.setLayoutManager(new LinearLayoutManager(mContext));

        adapterRight = new MultiTypeAdapter();
        // Hour taps go straight to onChangeFinish, while day taps reach onItemClick through
        // binderLeft, which is given this dialog.
        binderRight = new PickUpTimeHourBinder((OnBinderItemClickListener<OptionItem>) (view, position, optionItem) -> {
            onChangeFinish(optionItem);
        });
        adapterRight.register(PickUpTimeItem.class, binderRight);
        rvRight.setAdapter(adapterRight);
        setRightData();
    }

    /**
     * tv_btn_cancel is assigned only in initView, so this works only after the view is set up.
     */
    public void setTitleContent(String titleContent) {
        tv_btn_cancel.setText(titleContent);
    }

    private ArrayList<OptionItem> getLeftData() {

        long currentTime = System.currentTimeMillis();

        ArrayList<OptionItem> optionItems = new ArrayList<>();
        // Today is the only entry given code "1". It is also the initial leftOption, so the first
        // hour list shown is today's.
        leftOption = new OptionItem("1", "今天", true);
        leftOption.setOther(TimeUtils.getFormatDate(currentTime, "yyyy-MM-dd"));
        optionItems.add(leftOption);
        for (int i = 1; i < 7; i++) {
            OptionItem optionItem = new OptionItem();
            // Days advance in fixed 24-hour steps from now. The largest offset, at i = 6, is
            // 518,400,000 ms, which is inside int range before it is widened to long. name uses
            // the month-day pattern, and other keeps yyyy-MM-dd for building the hour values.
            long tamp = currentTime + 24 * 60 * 60 * 1000 * i;
            optionItem.setName(TimeUtils.getFormatDate(tamp, "MM月dd日"));
            optionItem.setOther(TimeUtils.getFormatDate(tamp, "yyyy-MM-dd"));
            optionItems.add(optionItem);
        }
        return optionItems;
    }


    private void setRightData() {
        ArrayList<PickUpTimeItem> timeItems = new ArrayList<>();
        int calendarHour = 1;
        // Only code "1" starts after the current hour. At 14:35, HOUR_OF_DAY is 14, so the hours
        // run from 15:00 to 24:00, which is ten entries. At 23:xx, today yields the single entry
        // 24:00. Days without that code list all 24 hours from 1:00.
        if (leftOption.getCode() != null && leftOption.getCode().equals("1")) {
            calendarHour = 1 + TimeUtils.getCalendar(System.currentTimeMillis()).get(Calendar.HOUR_OF_DAY);
        }
        for (int i = calendarHour; i <= 24; i++) {
            PickUpTimeItem pickUpTimeItem = new PickUpTimeItem();
            pickUpTimeItem.setName(i + ":00");
            // Each hour's other is the day's other, a space and the hour: the day's yyyy-MM-dd
            // text followed by " 15:00".
            pickUpTimeItem.setOther(leftOption.getOther() + " " + pickUpTimeItem.getName());
            timeItems.add(pickUpTimeItem);
        }
        adapterRight.setItems(timeItems);
        adapterRight.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position, OptionItem optionItem) {
        // The shared day is replaced before rebuilding, so a later hour tap is paired with this
        // day.
        leftOption = optionItem;
        setRightData();
    }


    private void onChangeFinish(OptionItem optionItem) {
        // With no listener, an hour tap is ignored and the dialog stays open.
        if (listener != null) {
            listener.onChangeItem(leftOption, optionItem);
            dismiss();
        }
    }

    public void setListener(PickUpTimeListener listener) {
        this.listener = listener;
    }

    public interface PickUpTimeListener {
        void onChangeItem(OptionItem leftOption, OptionItem rightOption);
    }
}
