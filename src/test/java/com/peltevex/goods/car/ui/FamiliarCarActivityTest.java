/*
 * Drives the familiar-car screens against the backend that FindCarActivityTest.session() starts.
 * The tests search the owner's familiar list by plate, add a car found by phone number, and pick a
 * car for an owtb order or for a goods distribution. Each test reads or changes the backend State
 * directly: the owner's familiar set, the owtb map or the goods map. It then polls with
 * TestBackend.waitFor until the asynchronous screen reflects the change. At its end, each test
 * removes the ids it added or puts back a deep copy taken before it started.
 */
package com.peltevex.goods.car.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import android.widget.EditText;

import backend.BackendServer;
import backend.State;

import com.belnofen.common.common.user.model.item.CarItem;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.view.dialog.AutoDialog;
import com.google.gson.JsonObject;
import com.peltevex.goods.R;
import com.peltevex.goods.TestBackend;
import com.peltevex.goods.car.model.extra.FamiliarExtra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class FamiliarCarActivityTest {

    @Test
    public void searchesFamiliarCarsByPlate() {
        BackendServer server = FindCarActivityTest.session();
        // mine is the live set inside the backend state, so adding v2 here makes it a familiar car
        // before the activity loads its list.
        Set<String> mine = server.getState().familiar.get(State.OWNER);
        mine.add("v2");
        FamiliarCarActivity activity = Robolectric.buildActivity(FamiliarCarActivity.class).setup().get();
        // the cars, then the end-of-list row
        assertTrue(TestBackend.waitFor(() -> activity.getData().size() == 3));
        ((EditText) activity.findViewById(R.id.et_search)).setText("沪B");
        // After the plate text is typed, the list drops from two cars plus the end row to one car
        // plus the end row, and that car must be v2.
        assertTrue(TestBackend.waitFor(() -> activity.getData().size() == 2));
        assertEquals("v2", ((CarItem) activity.getData().get(0)).getId());
        // This runs only when every assertion above passed; it returns the familiar set to its
        // seeded contents.
        mine.remove("v2");
    }

    @Test
    public void addsByPhoneNumber() {
        BackendServer server = FindCarActivityTest.session();
        Set<String> mine = server.getState().familiar.get(State.OWNER);
        AddFamiliarCarActivity activity = Robolectric.buildActivity(AddFamiliarCarActivity.class).setup().get();
        EditText phone = activity.findViewById(R.id.et_phone);
        // This number gives no matching user, so the search ends in an AutoDialog whose text
        // reports that an invitation was sent.
        phone.setText("13911112222");
        activity.findViewById(R.id.tv_search).performClick();
        assertTrue(TestBackend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AutoDialog));
        assertTrue(((AutoDialog) ShadowDialog.getLatestDialog()).getContentTv().getText().toString().contains("已发起注册邀请"));

        // The second number finds exactly one row, and tapping that row's familiar button must put
        // v3 into the owner's set.
        phone.setText("13900000003");
        activity.findViewById(R.id.tv_search).performClick();
        assertTrue(TestBackend.waitFor(() -> activity.getData().size() == 1));
        FindCarActivityTest.row(activity, 0, R.id.tv_familiar_car).performClick();
        assertTrue(TestBackend.waitFor(() -> mine.contains("v3")));
        mine.remove("v3");
    }

    @Test
    public void assignsAnOwtbOrderWithAMoneyAmount() {
        BackendServer server = FindCarActivityTest.session();
        // Takes whichever owtb order the map yields first. The copy is needed because the
        // assignment changes the JsonObject in place.
        JsonObject order = server.getState().owtb.values().iterator().next();
        JsonObject before = order.deepCopy();
        // The extra carries the order's sum_order_id, which is how the activity knows which owtb
        // order the chosen car is assigned to.
        Intent intent = new Intent().putExtra(BaseExtra.getExtraName(), new FamiliarExtra(1, order.get("sum_order_id").getAsString()));
        FamiliarCarActivity activity = Robolectric.buildActivity(FamiliarCarActivity.class, intent).setup().get();
        assertTrue(TestBackend.waitFor(() -> activity.getData().size() == 2));
        FindCarActivityTest.row(activity, 0, R.id.tv_order).performClick();
        // The order button opens a money dialog, and that dialog is the latest one shown.
        Dialog money = ShadowDialog.getLatestDialog();
        ((EditText) money.findViewById(R.id.et_money)).setText("4500");
        money.findViewById(R.id.tv_btn_confirm).performClick();
        // Confirming ends the activity with result code 555, and the backend order now holds v1
        // and the typed amount of 4500.
        assertTrue(TestBackend.waitFor(activity::isFinishing));
        assertEquals(555, shadowOf(activity).getResultCode());
        assertEquals("v1", order.get("truck_id").getAsString());
        assertEquals("4500", order.get("transport_cost").getAsString());
        server.getState().owtb.put(before.get("sum_order_id").getAsString(), before);
    }

    @Test
    public void distributesGoodsAfterTheRuleCheck() {
        BackendServer server = FindCarActivityTest.session();
        JsonObject goods = server.getState().goods.values().iterator().next();
        JsonObject before = goods.deepCopy();
        // In DISTRIBUTION mode the extra names a goods id rather than an owtb order.
        FamiliarExtra extra = new FamiliarExtra(FamiliarExtra.DISTRIBUTION);
        extra.setGoodsId(goods.get("goods_id").getAsString());
        Intent intent = new Intent().putExtra(BaseExtra.getExtraName(), extra);
        FamiliarCarActivity activity = Robolectric.buildActivity(FamiliarCarActivity.class, intent).setup().get();
        assertTrue(TestBackend.waitFor(() -> activity.getData().size() == 2));
        FindCarActivityTest.row(activity, 0, R.id.tv_order).performClick();
        // Here the order button opens a freight dialog whose first pay field takes 3000 before the
        // confirm button is clicked.
        Dialog freight = ShadowDialog.getLatestDialog();
        ((EditText) freight.findViewById(R.id.et_pay_1)).setText("3000");
        freight.findViewById(R.id.tv_btn_confirm).performClick();
        assertTrue(TestBackend.waitFor(activity::isFinishing));
        assertEquals(555, shadowOf(activity).getResultCode());
        assertEquals("v1", goods.get("truck_id").getAsString());
        // Putting the copy back under the same goods_id drops the truck_id that this test wrote.
        server.getState().goods.put(before.get("goods_id").getAsString(), before);
    }
}
