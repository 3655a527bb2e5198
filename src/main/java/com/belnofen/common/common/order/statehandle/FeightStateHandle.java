/*
 * Turns an order's freight status and freight amount into the freight row on an order screen.
 * getFreightState picks a string resource for the status, and setFreightState uses it to show or
 * hide the status label and the amount row. Any of the container or label views may be null; a
 * null one is skipped.
 */
package com.belnofen.common.common.order.statehandle;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnofen.common.R;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.utils.Logger;

import java.text.DecimalFormat;

public class FeightStateHandle {
    public static int getFreightState(int freight_status) {
        // A return of -1 means there is no label. Only statuses 1, 2 and 3 get a resource. For
        // status 3 the choice depends on CMemoryData.isGoods(): state_paid when it is true,
        // arrived_account otherwise.
        int res = -1;
        switch (freight_status) {
            case 1:
                res = R.string.state_wait;
                break;
            case 2:
                res = R.string.state_managed;
                break;
            case 3:
                if (CMemoryData.isGoods()) {
                    res = R.string.state_paid;
                } else {
                    res = R.string.arrived_account;
                }
                break;
        }


        return res;
    }


    public static void setFreightState(LinearLayout freight_fare_line, TextView tv_freight_price, TextView tv_freight_status, int freight_status, double freight) {
        int res = getFreightState(freight_status);
        Logger.d("运费 " + freight_status +" "+freight);
        if (freight_fare_line != null) {
            // Only a positive freight shows the row, and tv_freight_price must be non-null
            // whenever freight_fare_line is. For example, 12.5 is shown as "12.50元", while 0 or a
            // negative amount hides the row.
            if (freight > 0) {
                freight_fare_line.setVisibility(View.VISIBLE);
                tv_freight_price.setText(getDoubleTwo(freight) + "元");
            } else {
                freight_fare_line.setVisibility(View.GONE);
            }
        }
        if (tv_freight_status != null) {
            // Any status outside 1 to 3 gives -1 and hides the label. For example, status 4 gives
            // -1 and the label is hidden.
            if (res != -1 && freight_status > 0) {
                tv_freight_status.setVisibility(View.VISIBLE);
                tv_freight_status.setText(res);

            } else {
                tv_freight_status.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Same as the 5-arg form; the context is the host view's, which already resolves the texts.
     */
    public static void setFreightState(LinearLayout freight_fare_line, TextView tv_freight_price, TextView tv_freight_status, int freight_status, double freight, Context context) {
        setFreightState(freight_fare_line, tv_freight_price, tv_freight_status, freight_status, freight);
    }

    private static String getDoubleTwo(double d) {
        // The "0.00" pattern always gives two decimals, rounds half-even and uses the default
        // locale's separator, so 3 becomes "3.00".
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        return decimalFormat.format(d);

    }
}
