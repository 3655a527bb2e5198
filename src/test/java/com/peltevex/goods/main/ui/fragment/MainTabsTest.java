/*
 * Tests the home, orders and my tabs of a MainActivity built fresh for each test, with a logged-in
 * backend. The home test waits for banners, notices and cars, lays the list out by hand and marks
 * a car as familiar. The orders test narrows the list by a goods number. The my test posts a
 * picture event and waits for the new avatar URL. tab clicks a bar item and idles the looper, and
 * tearDown destroys the activity built in setUp.
 */
package com.peltevex.goods.main.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.BackendServer;

import com.belnofen.common.common.main.model.item.BannerItem;
import com.belnofen.common.common.main.model.item.NoticeListItem;
import com.belnofen.common.common.user.model.item.CarItem;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.manager.event.BusManager;
import com.belnofen.common.model.event.PicEvent;
import com.peltevex.goods.R;
import com.peltevex.goods.TestBackend;
import com.peltevex.goods.main.ui.activity.MainActivity;
import com.belnofen.common.common.order.model.item.OrderItem;
import com.peltevex.goods.order.ui.fragment.OrderListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The home, orders and my tabs inside MainActivity, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    private BackendServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.login();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    /** Clicks a tab and lets the frames run, so that lists and pagers lay out. */
    private void tab(int index) {
        ((ViewGroup) activity.findViewById(R.id.bbv)).getChildAt(index).performClick();
        // 100 ms of main-looper time lets fragments attach and lists lay out after the click.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /**
     * Counts items that are instances of type, subclasses included.
     */
    private static long count(List<?> items, Class<?> type) {
        return items.stream().filter(type::isInstance).count();
    }

    @Test
    public void homeShowsBannerNoticesCarsAndAddsAFamiliarCar() {
        // The cast requires the home fragment to be first in the manager's list.
        NewHomeFragment home = (NewHomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Waits for three or more cars, a two-entry banner at position 0 and a one-entry notice
        // list at position 2. The later lookups rely on these fixed positions.
        assertTrue(TestBackend.waitFor(() -> count(home.getData(), CarItem.class) >= 3
                && ((BannerItem) home.getData().get(0)).getList().size() == 2
                && ((NoticeListItem) home.getData().get(2)).getList().size() == 1));
        // Finds the first car not yet marked familiar. If there is none, the index runs past the
        // end and get throws.
        int pos = 0;
        while (!(home.getData().get(pos) instanceof CarItem) || ((CarItem) home.getData().get(pos)).getVehicleknowell_status()) {
            pos++;
        }
        String id = ((CarItem) home.getData().get(pos)).getId();
        RecyclerView list = home.getListView();
        // Measuring and laying the list out by hand at 1000 by 9000 px creates view holders for
        // the rows the test touches, including the car at pos.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 9000);
        ShadowLooper.idleMainLooper();
        // The notice row's item view is a ViewFlipper, and its current child holds the notice
        // text.
        TextView notice = (TextView) ((ViewFlipper) list.findViewHolderForAdapterPosition(2).itemView).getCurrentView();
        assertEquals("春节期间平台正常接单，请合理安排发货", notice.getText().toString());
        assertNotEquals(Color.WHITE, notice.getCurrentTextColor()); // on the list's white
        list.findViewHolderForAdapterPosition(pos).itemView.findViewById(R.id.tv_familiar_car).performClick();
        // Waits for the car id to appear in the user's familiar set, then removes it so the seed
        // stays as it was.
        assertTrue(TestBackend.waitFor(() -> server.getState().familiar.get("u1001").contains(id)));
        server.getState().familiar.get("u1001").remove(id);
    }

    @Test
    public void orderSearchNarrowsTheList() {
        tab(1);
        ViewPager pager = activity.findViewById(R.id.vp_order);
        // Takes the fragment for page 0 from the pager's adapter and watches its data.
        OrderListFragment all = (OrderListFragment) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        assertTrue(TestBackend.waitFor(() -> count(all.getData(), OrderItem.class) > 1));
        // The first stored record's goods number is the search text, and exactly one order should
        // match it.
        String no = server.getState().goods.values().iterator().next().get("goods_no").getAsString();
        ((TextView) activity.findViewById(R.id.et_search)).setText(no);
        TestBackend.settle(); // the search waits for a 1.2 s pause in typing
        assertTrue(TestBackend.waitFor(() -> count(all.getData(), OrderItem.class) == 1));
    }

    @Test
    public void myTabShowsTheUserAndUploadsAnAvatar() throws Exception {
        tab(3);
        TextView name = activity.findViewById(R.id.tv_name);
        assertTrue(TestBackend.waitFor(() -> "张货主".contentEquals(name.getText())));
        // An 8x8 PNG written to the cache dir is the image to upload.
        File file = new File(activity.getCacheDir(), "avatar.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Records the old URL so the wait can tell when the server holds a new one.
        String before = server.getState().users.get("u1001").get("icon_head_url").getAsString();
        // Posting a PicEvent with the file path on the bus starts the upload, without any picker
        // screen.
        BusManager.getBus().post(new PicEvent(file.getPath()));
        // Succeeds only when the server URL has changed and the in-memory user state carries that
        // same URL.
        assertTrue(TestBackend.waitFor(() -> {
            String now = server.getState().users.get("u1001").get("icon_head_url").getAsString();
            return !before.equals(now) && now.equals(CMemoryData.getUserState().getIcon_head_url());
        }));
    }
}
