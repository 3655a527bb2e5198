/*
 * Drives the goods release form under Robolectric and then checks the JSON records the backend
 * keeps in its goods map. session logs in and copies the owner's user state into CMemoryData, and
 * open builds the activity from a GoodsParamsExtra. form fills the shared fields in a fixed order,
 * using contact and pick to work through each screen the form starts for a result. last reads back
 * the newest record and freight fills the freight dialog. Each test uses a different
 * GoodsParamsExtra type (0, 1, 2, 3 or 4) and checks what that path stores.
 */
package com.peltevex.goods.goods.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import backend.BackendServer;
import backend.State;

import com.belnofen.common.common.car.activity.SelectTypeLengthActivity;
import com.belnofen.common.common.goods.model.extra.GoodsParamsExtra;
import com.belnofen.common.common.goods.ui.activity.DealProtocolActivity;
import com.belnofen.common.common.user.model.item.CarItem;
import com.belnofen.common.common.user.model.response.UserStateResponse;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.manager.event.BusManager;
import com.belnofen.common.model.extra.BaseExtra;
import com.belnofen.common.model.resource.bean.AreaInfo;
import com.belnofen.common.model.resource.bean.CityItem;
import com.belnofen.common.model.resource.event.AreaSelectedData;
import com.belnofen.common.utils.TimeUtils;
import com.belnofen.common.view.widget.InputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.peltevex.goods.R;
import com.peltevex.goods.TestBackend;
import com.peltevex.goods.goods.model.extra.OtherInfoExtra;
import com.peltevex.goods.goods.model.item.ProjectItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ReleaseGoodsActivityTest {

    /**
     * Parses the State.OWNER user JSON into a UserStateResponse and stores it in CMemoryData, so
     * the screen works with the same user the server holds; call it before open.
     */
    static BackendServer session() {
        BackendServer server = TestBackend.start();
        TestBackend.login();
        CMemoryData.setUserState(new Gson().fromJson(server.getState().users.get(State.OWNER), UserStateResponse.class));
        return server;
    }

    /**
     * The extra travels under BaseExtra.getExtraName(). setup() runs create, start and resume, and
     * TestBackend.settle() runs before the activity is returned, because every test reads views
     * right after open.
     */
    static ReleaseGoodsActivity open(GoodsParamsExtra extra) {
        Intent intent = new Intent().putExtra(BaseExtra.getExtraName(), extra);
        ReleaseGoodsActivity a = Robolectric.buildActivity(ReleaseGoodsActivity.class, intent).setup().get();
        TestBackend.settle();
        return a;
    }

    /** Starts the screen the host just started for a result, lets act work it, and hands its result back. */
    static <T extends Activity> T pick(Activity host, Class<T> cls, java.util.function.Consumer<T> act) {
        // Each call consumes one recorded start, so calls must follow the order in which the host
        // launched its screens.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        // Fails at once if the host launched a different screen from the one the caller expects.
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        // The child is built from the very intent the host sent, so it receives the extras the app
        // passed.
        T screen = Robolectric.buildActivity(cls, started.intent).setup().get();
        act.accept(screen);
        // Waits until act has made the child finish, so the result code and result intent have
        // been set before they are read.
        TestBackend.waitFor(screen::isFinishing);
        // Delivers the child's result to the host as the system would. Passing the original intent
        // lets Robolectric match it to the host's request code.
        shadowOf(host).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return screen;
    }

    /**
     * Fills the contact editor the host opens. When row is 0 no row is clicked, so the next
     * recorded start must already be that editor. Inside the editor the area is chosen by posting
     * an AreaSelectedData event on the bus, with city as the second level. The address, name,
     * phone and contact fields are then set and confirm is pressed.
     */
    static void contact(Activity host, int row, String city, String name) {
        if (row != 0) host.findViewById(row).performClick();
        pick(host, EditContactInfoActivity.class, e -> {
            AreaInfo area = new AreaInfo();
            area.setFirstLevel(new CityItem("北京市"));
            area.setSecondLevel(new CityItem(city));
            area.setThirdLevel(new CityItem("朝阳区"));
            BusManager.getBus().post(new AreaSelectedData(area));
            e.il3.setText("建国路1号");
            e.il4.setText(name);
            e.etPhone.setText("13900000002");
            e.etContacter.setText("小王");
            e.tvConfirm.performClick();
        });
    }

    /**
     * Order matters: each pick consumes the next screen the activity started. The sequence is the
     * start contact, the end contact, the truck row il_1, the project row il_8, and then four
     * numeric inputs.
     */
    static void form(ReleaseGoodsActivity a, boolean typeAndLength) {
        contact(a, R.id.rl_start_city, "北京市", "张三");
        contact(a, R.id.rl_end_city, "上海市", "李四");
        a.findViewById(R.id.il_1).performClick();
        // When typeAndLength is false, il_1 is still clicked, but no type-and-length screen is
        // consumed here; the caller handles what the click shows.
        if (typeAndLength) pick(a, SelectTypeLengthActivity.class, s -> {
            // Waits until five length options exist, then checks the second type and the third
            // length. The first test expects this choice to be stored as truck_type_list ["2"].
            assertTrue(TestBackend.waitFor(() -> ((android.view.ViewGroup) s.findViewById(R.id.ll_length)).getChildCount() == 5));
            ((android.widget.CheckBox) ((android.view.ViewGroup) s.findViewById(R.id.ll_type)).getChildAt(1)).setChecked(true);
            ((android.widget.CheckBox) ((android.view.ViewGroup) s.findViewById(R.id.ll_length)).getChildAt(2)).setChecked(true);
            s.findViewById(R.id.tv_confirm).performClick();
        });
        a.findViewById(R.id.il_8).performClick();
        pick(a, ProjectListActivity.class, p -> {
            // The project list must load three items. The third one is checked, and the first test
            // expects it to yield project pr3 and customer cu2.
            assertTrue(TestBackend.waitFor(() -> p.getData().size() == 3));
            p.onCheck((ProjectItem) p.getData().get(2));
        });
        // Gives four numeric fields fixed values. One test later blanks ilVolume to trigger its
        // validation message.
        a.etFixed.setText("10");
        a.il12.setText("5");
        a.ilVolume.setText("20");
        a.il11.setText("2");
    }

    /**
     * Returns the last value the goods map yields, or null if the map is empty. Tests treat it as
     * the newest release, which relies on the map iterating in insertion order.
     */
    static JsonObject last(BackendServer server) {
        JsonObject g = null;
        for (JsonObject x : server.getState().goods.values()) {
            g = x;
        }
        return g;
    }

    /**
     * Opens the freight dialog from row il_3, types the cash amount into et_pay_1 and confirms.
     * The dialog is looked up as the latest one shown, so nothing else may open a dialog between
     * the click and the lookup.
     */
    static void freight(ReleaseGoodsActivity a, String cash) {
        a.findViewById(R.id.il_3).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((TextView) d.findViewById(R.id.et_pay_1)).setText(cash);
        d.findViewById(R.id.tv_btn_confirm).performClick();
    }

    @Test
    public void newReleaseWithTextAndImageRemarksReachesTheGoodsList() throws Exception {
        BackendServer server = session();
        // Counting the goods first lets the test detect exactly one new record without knowing its
        // id.
        int before = server.getState().goods.size();
        ReleaseGoodsActivity a = open(new GoodsParamsExtra(0));
        form(a, true);
        // A real 8x8 PNG file gives the image remark something to upload. The test only checks
        // that its stored URL starts with http.
        File img = File.createTempFile("remark", ".png");
        android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, new FileOutputStream(img));
        OtherInfoExtra other = new OtherInfoExtra();
        other.setRemark("轻放");
        other.setImgPath(img.getPath());
        a.findViewById(R.id.il_5).performClick();
        // Answers the other-info screen started by il_5 directly, with result code 222 and an
        // OtherInfoExtra, without building that screen.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, 222,
                new Intent().putExtra(BaseExtra.getExtraName(), other));
        a.findViewById(R.id.il_4).performClick();
        Dialog day = ShadowDialog.getLatestDialog();
        // Idling the main looper lets the pick-time dialog fill its hour list before its first row
        // is read.
        ShadowLooper.idleMainLooper();
        android.view.View hour = ((android.view.ViewGroup) day.findViewById(R.id.rv_right)).getChildAt(0);
        // The expected value is today's date in yyyy-MM-dd with a trailing space, followed by the
        // first hour row's label, which must equal the stored pick_time_text.
        String pick = TimeUtils.getFormatDate(System.currentTimeMillis(), "yyyy-MM-dd ")
                + ((TextView) hour.findViewById(R.id.tv_name)).getText();
        hour.findViewById(R.id.ll_hour).performClick();
        a.findViewById(R.id.tv_btn_submit).performClick();
        // Success requires both exactly one new stored record and the activity finishing.
        assertTrue(TestBackend.waitFor(() -> server.getState().goods.size() == before + 1 && a.isFinishing()));
        JsonObject g = last(server);
        assertEquals(State.OWNER, g.get("owner_id").getAsString());
        assertEquals("pr3", g.get("res_project_id").getAsString());
        assertEquals("cu2", g.get("res_customer_id").getAsString());
        assertEquals("[\"2\"]", g.get("truck_type_list").toString());
        assertEquals("李四", g.getAsJsonObject("receiver").get("receiver_name").getAsString());
        assertEquals("轻放", g.getAsJsonArray("remark_list").get(0).getAsJsonObject().get("remark").getAsString());
        // The image remark is the second entry of remark_list, after the text remark.
        assertTrue(g.getAsJsonArray("remark_list").get(1).getAsJsonObject().get("remark_img_url").getAsString().startsWith("http"));
        assertEquals("0", g.get("pick_time_type").getAsString());
        assertEquals(pick, g.get("pick_time_text").getAsString());
    }

    @Test
    public void emptyVolumeIsRefusedByTheForm() {
        BackendServer server = session();
        int before = server.getState().goods.size();
        ReleaseGoodsActivity a = open(new GoodsParamsExtra(0));
        form(a, true);
        // Clearing only the volume after a complete form isolates that one validation rule.
        a.ilVolume.setText("");
        a.findViewById(R.id.tv_btn_submit).performClick();
        assertEquals("请输入货物体积", ShadowToast.getTextOfLatestToast());
        // Settling before the count is checked means any request that did go out has had time to
        // land, so an unchanged count really shows nothing was stored.
        TestBackend.settle();
        assertEquals(before, server.getState().goods.size());
        assertTrue(!a.isFinishing());
    }

    @Test
    public void rangeQuantityBelowOneIsReleased() {
        BackendServer server = session();
        int before = server.getState().goods.size();
        ReleaseGoodsActivity a = open(new GoodsParamsExtra(0));
        form(a, true);
        // With the range switch on, min 0.5 and max 2 are sent. This shows a fractional minimum
        // below one is accepted and stored as 0.5.
        a.switchRange.setChecked(true);
        a.etMin.setText("0.5");
        a.etMax.setText("2");
        a.findViewById(R.id.tv_btn_submit).performClick();
        // The latest toast text is used as the failure message, so a rejected release reports its
        // reason.
        assertTrue(ShadowToast.getTextOfLatestToast(), TestBackend.waitFor(() -> server.getState().goods.size() == before + 1));
        assertEquals("0.5", last(server).get("quantity_min").getAsString());
    }

    @Test
    public void editAndCopyLoadTheStoredGoods() {
        BackendServer server = session();
        // The first stored record is changed in place: empty arrival and last-pick times, no
        // goods_name, and a fixed pick time. Loading must cope with these, and the name is then
        // compared with cargo_type.
        JsonObject stored = server.getState().goods.values().iterator().next();
        stored.addProperty("last_pick_time", "");
        stored.addProperty("goods_arrive_time", "");
        stored.remove("goods_name");
        // Tomorrow at 10:00 local time, in milliseconds. 86400000 ms is one day, and formatting to
        // minutes and parsing back drops the seconds and milliseconds.
        long pick = TimeUtils.getMillis(TimeUtils.getFormatDate(System.currentTimeMillis() + 86400000L, "yyyy-MM-dd 10:00"), "yyyy-MM-dd HH:mm");
        stored.addProperty("pick_time_type", "1");
        stored.addProperty("pick_time", String.valueOf(pick));
        String id = stored.get("goods_id").getAsString();
        // Type 3 writes back into the stored record, so stored itself is checked. Type 4 adds a
        // new record, which is checked through last.
        for (int type : new int[]{3, 4}) {
            ReleaseGoodsActivity a = open(new GoodsParamsExtra(type, id));
            // A non-empty end address shows the stored goods has been loaded into the form.
            assertTrue(TestBackend.waitFor(() -> a.tvEndAddress.getText().length() > 0));
            assertEquals(stored.getAsJsonObject("receiver").get("destination_detail_value").getAsString(), a.tvEndAddress.getText().toString());
            assertEquals(stored.get("goods_volume").getAsString(), a.ilVolume.getText());
            a.ilVolume.setText("33");
            a.il11.setText("2");
            a.findViewById(R.id.tv_btn_submit).performClick();
            assertTrue(ShadowToast.getTextOfLatestToast(), TestBackend.waitFor(a::isFinishing));
            JsonObject saved = type == 3 ? stored : last(server);
            assertEquals("33", saved.get("goods_volume").getAsString());
            // String.valueOf lets the comparison work even when cargo_type or goods_name is
            // absent, since both then read as "null".
            assertEquals(String.valueOf(stored.get("cargo_type")), String.valueOf(saved.get("goods_name")));
            // The stored pick time must survive the load and save unchanged.
            assertEquals(String.valueOf(pick), saved.get("pick_time").getAsString());
        }
    }

    @Test
    public void orderToAChosenCarGoesThroughTheContract() {
        BackendServer server = session();
        // A deep copy is edited so the seeded vehicle stays untouched. Its driver name is set and
        // its mobile removed, and the contract must still show the name.
        JsonObject v1 = server.getState().vehicles.get("v1").deepCopy();
        v1.addProperty("default_drivername", "Annull");
        v1.remove("default_drivermobile");
        ReleaseGoodsActivity a = open(new GoodsParamsExtra(1, new Gson().fromJson(v1, CarItem.class)));
        form(a, true);
        freight(a, "3000");
        a.findViewById(R.id.tv_btn_submit).performClick();
        // Submitting opens DealProtocolActivity, and the release is awaited only after agree is
        // pressed there.
        pick(a, DealProtocolActivity.class, d -> {
            String content = ((TextView) d.findViewById(R.id.tv_content)).getText().toString();
            // The contract must name the receiver and contain a driver line with the exact name,
            // followed by a space and a newline.
            assertTrue(content, content.contains("李四") && content.contains("司机: Annull \n"));
            d.findViewById(R.id.tv_agree).performClick();
        });
        assertTrue(TestBackend.waitFor(() -> a.isFinishing()));
        JsonObject g = last(server);
        assertEquals("v1", g.get("truck_id").getAsString());
        // Freight typed as 3000 is stored as the string 3000.0.
        assertEquals("3000.0", g.get("transport_cost").getAsString());
        assertEquals("1", g.get("is_directional").getAsString());
    }

    @Test
    public void ownCarOrderPicksTheCarFromTheSheet() {
        BackendServer server = session();
        ReleaseGoodsActivity a = open(new GoodsParamsExtra(2));
        // With typeAndLength false, the il_1 click shows a sheet tagged car instead of the
        // type-and-length screen.
        form(a, false);
        TestBackend.settle();
        androidx.fragment.app.DialogFragment sheet = (androidx.fragment.app.DialogFragment) a.getSupportFragmentManager().findFragmentByTag("car");
        // The sheet's fl_layout holds a scrolling child. The first item in that child's first row
        // is the one clicked.
        android.view.ViewGroup scroll = (android.view.ViewGroup) ((android.view.ViewGroup) sheet.getView().findViewById(R.id.fl_layout)).getChildAt(0);
        ((android.view.ViewGroup) scroll.getChildAt(0)).getChildAt(0).performClick();
        // The part of the il_1 text before the first space is the plate of the chosen car.
        assertEquals("京D45678", ((InputLayout) a.findViewById(R.id.il_1)).getText().split(" ")[0]);
        freight(a, "2000");
        a.findViewById(R.id.tv_btn_submit).performClick();
        assertTrue(TestBackend.waitFor(() -> a.isFinishing()));
        JsonObject g = last(server);
        // The first item in the sheet is vehicle v4.
        assertEquals("v4", g.get("truck_id").getAsString());
        assertEquals("2000.0", g.get("transport_cost").getAsString());
    }
}
