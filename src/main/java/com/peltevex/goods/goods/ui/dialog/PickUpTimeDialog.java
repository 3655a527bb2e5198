/*
 * Pickup time picker with the same day and hour layout as PickAndArriveTimeDialog, plus two day
 * options that carry no hour. The left list holds the two no-hour choices, then today, then the
 * next six days. Choosing a no-hour entry empties the hour list and reports at once with a null
 * hour. Choosing any other day rebuilds the hour list and waits for an hour tap. leftOption is
 * shared state read by setRightData and onChangeFinish, so initLeft has to run before initRight.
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

public class PickUpTimeDialog extends BaseDialog implements OnBinderItemClickListener<OptionItem> {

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

    public PickUpTimeDialog(Context context) {
        super(context, R.layout.dialog_pick_up_time);
    }

    @Override
    public void initView() {
        super.initView();
        setShowBottom();
        ivCancel = view.findViewById(R.id.iv_cancel);
        ivCancel.setOnClickListener(v -> dismiss());
        tv_btn_cancel = view.findViewById(R.id.tv_btn_cancel);
        // initLeft must come first, because setRightData, called at the end of initRight, reads
        // leftOption, and only getLeftData assigns it.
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
        // Hour taps finish the pick directly; day taps reach onItemClick through binderLeft.
        binderRight = new PickUpTimeHourBinder((OnBinderItemClickListener<OptionItem>) (view, position, optionItem) -> {
            onChangeFinish(optionItem);
        });
        adapterRight.register(PickUpTimeItem.class, binderRight);
        rvRight.setAdapter(adapterRight);
        setRightData();
    }

    /**
     * Only usable after initView, which is where tv_btn_cancel is found.
     */
    public void setTitleContent(String titleContent) {
        tv_btn_cancel.setText(titleContent);
    }

    private ArrayList<OptionItem> getLeftData() {
        ArrayList<OptionItem> optionItems = new ArrayList<>();
        // Codes: "3" and "2" are the no-hour options, "1" is today (checked by default), and "0"
        // marks each of the next six days. Today's date part is empty: the presenter prefixes it.
        leftOption = new OptionItem("1", "今天", true);
        leftOption.setOther("");
        // Today sits at position 2 in the list, after the two no-hour entries, even though it is
        // the initial selection.
        optionItems.add(new OptionItem("3", "随到随走", false));
        optionItems.add(new OptionItem("2", "今定明装"));
        optionItems.add(leftOption);
        long currentTime = System.currentTimeMillis();
        for (int i = 1; i < 7; i++) {
            OptionItem optionItem = new OptionItem();
            // Each dated day gets a non-null code, which the equals checks in setRightData and
            // onItemClick rely on. Code "0" days list hours from 1:00.
            optionItem.setCode("0");
            // Fixed 24-hour steps. At i = 6 the int product is 518,400,000 ms, within int range.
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
        // Only today (code "1") skips past hours. At 09:10, HOUR_OF_DAY is 9, which gives 10:00
        // through 24:00, fifteen entries. Code "0" days give 1:00 through 24:00.
        if (leftOption.getCode().equals("1")) {
            calendarHour = 1 + TimeUtils.getCalendar(System.currentTimeMillis()).get(Calendar.HOUR_OF_DAY);
        }
        for (int i = calendarHour; i <= 24; i++) {
            PickUpTimeItem pickUpTimeItem = new PickUpTimeItem();
            // Hour items copy the day's code, so the right-hand item passed to the listener
            // carries it too. Today's other is empty, so its hour values begin with a space, as in
            // " 10:00".
            pickUpTimeItem.setCode(leftOption.getCode());
            pickUpTimeItem.setName(i + ":00");
            pickUpTimeItem.setOther(leftOption.getOther() + " " + pickUpTimeItem.getName());
            timeItems.add(pickUpTimeItem);
        }
        adapterRight.setItems(timeItems);
        adapterRight.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position, OptionItem optionItem) {
        leftOption = optionItem;
        // Codes "3" and "2" end the pick at once: the hour list is emptied and the listener
        // receives the day with a null hour. Without a listener, the list is emptied and the
        // dialog stays open.
        if (leftOption.getCode().equals("3") || leftOption.getCode().equals("2")) {
            adapterRight.setItems(new ArrayList<>());
            adapterRight.notifyDataSetChanged();
            onChangeFinish(null);
        } else {
            setRightData();
        }

    }


    private void onChangeFinish(OptionItem optionItem) {
        // With no listener, nothing is reported and the dialog stays open.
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
