/*
 * Covers batch ordering and the address and client pickers used when goods are released. The first
 * test adds two goods for car v1 to a batch, each through a ReleaseGoodsActivity filled by the
 * ReleaseGoodsActivityTest helpers. It then confirms and expects one new owtb record counting both
 * goods. The second test adds an address in the address book, picks it, then picks a client, and
 * checks the result codes and extras each picker hands back.
 */
package com.peltevex.goods.goods.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.BackendServer;

import com.belnofen.common.common.goods.model.extra.GoodsParamsExtra;
import com.belnofen.common.common.user.model.item.CarItem;
import com.belnofen.common.model.extra.BaseExtra;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.peltevex.goods.R;
import com.peltevex.goods.TestBackend;
import com.peltevex.goods.goods.model.extra.ContactExtra;
import com.peltevex.goods.goods.model.item.AddressItem;
import com.peltevex.goods.goods.model.item.ClientItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BatchOrderActivityTest {

    @Test
    public void batchOfTwoOrdersReachesTheStandIn() {
        BackendServer server = ReleaseGoodsActivityTest.session();
        // The car is built from the backend's JSON for v1, so the batch refers to a car the
        // backend knows.
        CarItem car = new Gson().fromJson(server.getState().vehicles.get("v1"), CarItem.class);
        Intent intent = new Intent().putExtra(BaseExtra.getExtraName(), new GoodsParamsExtra(1, car));
        BatchOrderActivity batch = Robolectric.buildActivity(BatchOrderActivity.class, intent).setup().get();
        // Each pass opens a release form from the add button, and pick runs the lambda on that
        // child activity; the two passes use freight 1000 and 2000.
        for (String cash : new String[]{"1000", "2000"}) {
            batch.onClick(batch.findViewById(R.id.ll_add));
            ReleaseGoodsActivityTest.pick(batch, ReleaseGoodsActivity.class, a -> {
                // settle lets the form's loads finish before form() fills its fields.
                TestBackend.settle();
                ReleaseGoodsActivityTest.form(a, true);
                ReleaseGoodsActivityTest.freight(a, cash);
                a.findViewById(R.id.tv_btn_submit).performClick();
            });
        }
        // After two orders the batch holds three items.
        assertEquals(3, batch.getData().size());
        ((android.widget.TextView) batch.findViewById(R.id.et_no)).setText("GL001");
        int before = server.getState().owtb.size();
        batch.findViewById(R.id.tv_btn_confirm).performClick();
        // The test waits for both the new owtb record and the activity finishing, since the finish
        // may come after the record is saved.
        assertTrue(TestBackend.waitFor(() -> server.getState().owtb.size() == before + 1 && batch.isFinishing()));
        JsonObject sum = null;
        // The loop keeps the last record the map yields, which is taken to be the one just added.
        for (JsonObject x : server.getState().owtb.values()) {
            sum = x;
        }
        // goods_count "2" shows that both released goods went into the one summary record.
        assertEquals("2", sum.get("goods_count").getAsString());
    }

    @Test
    public void addressBookAddPickAndClientPick() {
        ReleaseGoodsActivityTest.session();
        Intent intent = new Intent().putExtra(BaseExtra.getExtraName(), new ContactExtra(2));
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, intent).setup().get();
        TestBackend.settle();
        int before = list.getData().size();
        // The title bar's right text opens the add-address form, which contact() fills with city
        // 上海市 and name 仓库甲.
        list.getMyTitleBar().getmTvRight().performClick();
        ReleaseGoodsActivityTest.contact(list, 0, "上海市", "仓库甲");
        // The new address must appear at index 0, which the next line's click relies on.
        assertTrue(TestBackend.waitFor(() -> list.getData().size() == before + 1 && list.getData().get(0) instanceof AddressItem));
        list.onClick((AddressItem) list.getData().get(0));
        ContactExtra picked = (ContactExtra) shadowOf(list).getResultIntent().getSerializableExtra(BaseExtra.getExtraName());
        assertEquals(ReleaseGoodsActivity.CONTACT_RESULT_CODE, shadowOf(list).getResultCode());
        assertEquals("仓库甲", picked.getName());
        assertEquals("小王", picked.getContacter());
        // The city arrives in the second level of the area info, the level the form's city picker
        // filled.
        assertEquals("上海市", picked.getAreaInfo().getSecondLevel().getCityName());

        ClientListActivity clients = Robolectric.buildActivity(ClientListActivity.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> clients.getData().size() == 2));
        // Checking the second of the two seeded clients returns CLIENT_RESULT_CODE.
        clients.onCheck((ClientItem) clients.getData().get(1));
        assertEquals(ReleaseGoodsActivity.CLIENT_RESULT_CODE, shadowOf(clients).getResultCode());
    }
}
