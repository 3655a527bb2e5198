package com.peltevex.goods.car.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import backend.BackendServer;
import backend.State;

import com.belnofen.common.common.user.model.item.CarItem;
import com.belnofen.common.common.user.model.response.UserStateResponse;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.view.pagestate.listpage.BaseListActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.peltevex.goods.R;
import com.peltevex.goods.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FindCarActivityTest {

    /** Logs the seeded owner in and loads the user state as the home page does. */
    static BackendServer session() {
        BackendServer server = TestBackend.start();
        TestBackend.login();
        CMemoryData.setUserState(new Gson().fromJson(server.getState().users.get(State.OWNER), UserStateResponse.class));
        return server;
    }

    /** The view with the id in the list row at pos. */
    static View row(BaseListActivity<?> activity, int pos, int id) {
        RecyclerView list = activity.getListView();
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(pos).itemView.findViewById(id);
    }

    @Test
    public void findsCarsByLocatedCityAndTypeFilter() {
        BackendServer server = session();
        JsonObject v9 = server.getState().vehicles.get("v1").deepCopy();
        v9.addProperty("id", "v9");
        v9.addProperty("vehicle_type", "3");
        server.getState().vehicles.put("v9", v9);
        System.setProperty("amap.location", "39.92,116.44,北京市,010,110105,北京市,朝阳区,建国路");
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        FindCarActivity activity = Robolectric.buildActivity(FindCarActivity.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> activity.getData().size() == 2));

        activity.findViewById(R.id.tv_type_length).performClick();
        ListView list = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        list.performItemClick(null, 1, 1);
        list.performItemClick(null, 2, 2);
        assertTrue(TestBackend.waitFor(() -> activity.getData().size() == 1));
        assertEquals("v1", ((CarItem) activity.getData().get(0)).getId());
        assertEquals("高栏 9.6米", ((android.widget.TextView) activity.findViewById(R.id.tv_type_length)).getText().toString());
        server.getState().vehicles.remove("v9");
    }
}
