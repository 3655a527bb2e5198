/*
 * Tests the find-car screen and holds helpers that the other UI tests call. session() starts the
 * backend, logs in and loads the owner's user state. row() lays a list out so that a row's child
 * view can be clicked. locateInBeijing() sets a fixed location and grants the location permission.
 * The location lives in a system property, which forgetLocation clears after each test. The tests
 * filter cars by the located city and a type filter, take a car out of the familiar set and put it
 * back, and change an order's car after the contract step.
 */
package com.peltevex.goods.car.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;
import backend.State;

import com.belnofen.common.common.user.model.item.CarItem;
import com.belnofen.common.common.user.model.response.UserStateResponse;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.view.dialog.AutoDialog;
import com.belnofen.common.view.pagestate.listpage.BaseListActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.peltevex.goods.R;
import com.peltevex.goods.TestBackend;
import com.peltevex.goods.car.model.extra.FindCarExtra;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FindCarActivityTest {

    /** Logs the seeded owner in and loads the user state as the home page does. */
    static BackendServer session() {
        BackendServer server = TestBackend.start();
        TestBackend.login();
        // The owner's JSON record from the backend is parsed into UserStateResponse, so
        // CMemoryData holds it without the home screen running.
        CMemoryData.setUserState(new Gson().fromJson(server.getState().users.get(State.OWNER), UserStateResponse.class));
        return server;
    }

    /** The view with the id in the list row at pos. */
    static View row(BaseListActivity<?> activity, int pos, int id) {
        RecyclerView list = activity.getListView();
        // Under Robolectric the RecyclerView has no size until it is measured and laid out.
        // Without this, findViewHolderForAdapterPosition returns null and the next line throws.
        list.measure(0, 0);
        // The 1000 by 4000 bounds leave room to bind the first few rows.
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    /** The device stands in Beijing Chaoyang (110105), where the seed has car v1. */
    static void locateInBeijing() {
        System.setProperty("amap.location", "39.92,116.44,北京市,010,110105,北京市,朝阳区,建国路");
        // The permission is granted along with the property, so the activity's location lookup is
        // not refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void forgetLocation() {
        // Clearing the property means a test that never calls locateInBeijing starts without this
        // location.
        System.clearProperty("amap.location");
    }

    @Test
    public void findsCarsByLocatedCityAndTypeFilter() {
        BackendServer server = session();
        // v9 is a copy of v1 in the same city but with vehicle_type 3. The city search therefore
        // returns two cars, and the type filter must drop one of them.
        JsonObject v9 = server.getState().vehicles.get("v1").deepCopy();
        v9.addProperty("id", "v9");
        v9.addProperty("vehicle_type", "3");
        server.getState().vehicles.put("v9", v9);
        locateInBeijing();
        Application app = RuntimeEnvironment.getApplication();
        FindCarActivity activity = Robolectric.buildActivity(FindCarActivity.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> activity.getData().size() == 2));

        // The same popup is clicked twice: position 1 and then position 2. The label ends up as
        // the type and length asserted below.
        activity.findViewById(R.id.tv_type_length).performClick();
        ListView list = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        list.performItemClick(null, 1, 1);
        list.performItemClick(null, 2, 2);
        assertTrue(TestBackend.waitFor(() -> activity.getData().size() == 1));
        // Only v1 passes the filter, so v9 with type 3 is excluded.
        assertEquals("v1", ((CarItem) activity.getData().get(0)).getId());
        assertEquals("高栏 9.6米", ((TextView) activity.findViewById(R.id.tv_type_length)).getText().toString());
        server.getState().vehicles.remove("v9");
    }

    @Test
    public void removesAndAddsAFamiliarCar() {
        BackendServer server = session();
        Set<String> mine = server.getState().familiar.get(State.OWNER);
        locateInBeijing();
        FindCarActivity activity = Robolectric.buildActivity(FindCarActivity.class).setup().get();
        // Without an extra car, the Beijing search yields the single seeded car v1.
        assertTrue(TestBackend.waitFor(() -> activity.getData().size() == 1));
        // v1 starts as a familiar car, so its button asks for confirmation, and the dialog's right
        // button confirms the removal.
        row(activity, 0, R.id.tv_familiar_car).performClick();
        ((AutoDialog) ShadowDialog.getLatestDialog()).findViewById(R.id.fw_tv_right).performClick();
        // The test waits until both the backend set and the row's flag show the removal, so the
        // list has reloaded and not just the backend.
        assertTrue(TestBackend.waitFor(() -> !mine.contains("v1") && !((CarItem) activity.getData().get(0)).getVehicleknowell_status()));
        // A second tap adds v1 back with no dialog, which also restores the seeded familiar set.
        row(activity, 0, R.id.tv_familiar_car).performClick();
        assertTrue(TestBackend.waitFor(() -> mine.contains("v1") && ((CarItem) activity.getData().get(0)).getVehicleknowell_status()));
    }

    @Test
    public void changesTheOrdersCarAfterTheContractStep() {
        BackendServer server = session();
        JsonObject goods = null;
        // The last goods whose truck is v2 wins. If none matches, goods stays null and deepCopy
        // throws.
        for (JsonObject g : server.getState().goods.values()) {
            if (g.has("truck_id") && "v2".equals(g.get("truck_id").getAsString())) {
                goods = g;
            }
        }
        JsonObject before = goods.deepCopy();
        FindCarExtra extra = new FindCarExtra(true);
        extra.setGoodsId(goods.get("goods_id").getAsString());
        extra.setOrderId(goods.get("order_id").getAsString());
        // The order id and version go with the goods id, so the change applies to that exact
        // order.
        extra.setOrderVersion("1");
        locateInBeijing();
        Intent intent = new Intent().putExtra(BaseExtra.getExtraName(), extra);
        FindCarActivity activity = Robolectric.buildActivity(FindCarActivity.class, intent).setup().get();
        assertTrue(TestBackend.waitFor(() -> activity.getData().size() == 1));
        row(activity, 0, R.id.tv_order).performClick();
        // Calls the result handler directly with code 56, without running the contract screen,
        // which lets the car change go ahead.
        activity.onActivityResult(0, 56, null);
        assertTrue(TestBackend.waitFor(activity::isFinishing));
        assertEquals(555, shadowOf(activity).getResultCode());
        // The goods now points at v1, the car from the Beijing row that was tapped.
        assertEquals("v1", goods.get("truck_id").getAsString());
        server.getState().goods.put(before.get("goods_id").getAsString(), before);
    }
}
