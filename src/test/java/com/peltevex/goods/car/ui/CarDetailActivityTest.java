package com.peltevex.goods.car.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import backend.BackendServer;
import backend.State;

import com.belnofen.common.common.user.model.extra.CarExtra;
import com.belnofen.common.common.user.model.item.CarItem;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.view.dialog.AutoDialog;
import com.google.gson.Gson;
import com.peltevex.goods.R;
import com.peltevex.goods.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class CarDetailActivityTest {

    @Test
    public void callsTogglesFamiliarAndOrders() {
        BackendServer server = FindCarActivityTest.session();
        CarItem item = new Gson().fromJson(server.getState().vehicles.get("v2"), CarItem.class);
        Intent intent = new Intent().putExtra(BaseExtra.getExtraName(), new CarExtra(item));
        CarDetailActivity activity = Robolectric.buildActivity(CarDetailActivity.class, intent).setup().get();
        TextView familiar = activity.findViewById(R.id.tv_familiar_car);
        assertEquals("添加熟车", familiar.getText().toString());

        activity.findViewById(R.id.iv_call).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000002", dial.getDataString());

        Set<String> mine = server.getState().familiar.get(State.OWNER);
        familiar.performClick();
        assertTrue(TestBackend.waitFor(() -> mine.contains("v2") && "删除熟车".equals(familiar.getText().toString())));
        // Removing asks for confirmation first; the dialog's right button confirms it.
        familiar.performClick();
        ((AutoDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.fw_tv_right).performClick();
        assertTrue(TestBackend.waitFor(() -> !mine.contains("v2") && "添加熟车".equals(familiar.getText().toString())));

        // An empty company id must block ordering and show a toast.
        CMemoryData.getUserState().setCompany_id("");
        activity.findViewById(R.id.tv_order).performClick();
        assertEquals("您还未加入公司无法下单", ShadowToast.getTextOfLatestToast());
        CMemoryData.getUserState().setCompany_id("c1");
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.tv_order).performClick();
        Intent release = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(release.getComponent().getClassName().endsWith("ReleaseGoodsActivity"));
    }
}
