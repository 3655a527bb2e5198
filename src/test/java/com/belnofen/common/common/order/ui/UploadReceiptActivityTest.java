package com.belnofen.common.common.order.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import backend.BackendServer;

import com.belnofen.common.R;
import com.belnofen.common.common.order.model.bean.ReceiptBean;
import com.belnofen.common.common.order.model.extra.ReceiptExtra;
import com.belnofen.common.model.extra.BaseExtra;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.peltevex.goods.TestBackend;
import com.peltevex.goods.order.Orders;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class UploadReceiptActivityTest {

    private static UploadReceiptActivity open(ReceiptExtra extra) {
        Intent i = new Intent().putExtra(BaseExtra.getExtraName(), extra);
        return Robolectric.buildActivity(UploadReceiptActivity.class, i).setup().get();
    }

    /**
     * Simulates choosing a photo for a slot. Clicking the slot starts a picker activity, and the
     * test answers that request with RESULT_OK and a one-byte temp file under the crop_image
     * extra. Each upload can later be told apart by its single byte.
     */
    private static void pick(UploadReceiptActivity a, int slot, int content) throws Exception {
        ShadowLooper.idleMainLooper();
        a.findViewById(slot).performClick();
        File photo = File.createTempFile("receipt", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) content});
        Intent picked = new Intent().putExtra("crop_image", photo.getPath());
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, picked);
    }

    @Test
    public void uploadsTwoPhotosThenShowsThem() throws Exception {
        BackendServer server = Orders.server();
        JsonObject o = Orders.order(server, "7");
        UploadReceiptActivity a = open(new ReceiptExtra(o.get("order_id").getAsString(), 1));
        // Slot 2 is filled before slot 1, then slot 1's photo is deleted and replaced with byte 3.
        // The expected server order is therefore byte 3 first, then byte 2.
        pick(a, R.id.ll_add_img_2, 2);
        pick(a, R.id.ll_add_img_1, 1);
        ShadowLooper.idleMainLooper();
        a.findViewById(R.id.iv_delete_1).performClick();
        pick(a, R.id.ll_add_img_1, 3);
        // The title bar's right text acts as submit; the activity finishing is the signal the test
        // waits for that the upload is done.
        a.getMyTitleBar().getmTvRight().performClick();
        assertTrue(TestBackend.waitFor(a::isFinishing));
        assertEquals(2, o.getAsJsonArray("receipt_list").size());
        for (int i = 0; i < 2; i++) {
            // Each stored receipt_url is fetched, and its first byte is compared with the byte
            // written when picking.
            try (InputStream in = new URL(o.getAsJsonArray("receipt_list").get(i).getAsJsonObject().get("receipt_url").getAsString()).openStream()) {
                assertEquals(i == 0 ? 3 : 2, in.read());
            }
        }

        ArrayList<ReceiptBean> urls = new Gson().fromJson(o.get("receipt_list"), new TypeToken<ArrayList<ReceiptBean>>() { }.getType());
        // Reopening with the stored receipts parsed back into beans must show the photo group and
        // hide the add group.
        UploadReceiptActivity view = open(new ReceiptExtra(o.get("order_id").getAsString(), urls, "1", "0", 1));
        assertEquals(View.VISIBLE, view.findViewById(R.id.ll_show_group).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.ll_add_group).getVisibility());
    }
}
