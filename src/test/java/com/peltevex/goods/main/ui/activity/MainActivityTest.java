/*
 * Runs MainActivity against the backend from TestBackend. The tests cover switching tabs by the
 * bottom bar, by a TabIndexExtra and by a deep link through TransferActivity; the first-start
 * guide; the update dialog for a newer app version; and the quit prompt for a deactivated company.
 * setUp starts the backend and logs in, and each test builds its own controller. shown finds the
 * visible fragment, and inDialog searches the shown dialogs for text.
 */
package com.peltevex.goods.main.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import backend.BackendServer;

import com.belnofen.common.config.CPersisData;
import com.belnofen.common.model.extra.TabIndexExtra;
import com.belnofen.common.receiver.TransferActivity;
import com.google.gson.JsonObject;
import com.peltevex.goods.R;
import com.peltevex.goods.TestBackend;
import com.peltevex.goods.main.ui.fragment.MyFragment;
import com.peltevex.goods.main.ui.fragment.NewHomeFragment;
import com.peltevex.goods.main.ui.fragment.OrderFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private BackendServer server;
    /**
     * Each test must assign this controller, because tearDown calls pause, stop and destroy on it.
     */
    private ActivityController<MainActivity> c;

    @Before
    public void setUp() {
        server = TestBackend.start();
        TestBackend.login();
    }

    @After
    public void tearDown() {
        // Resets the update URL property and the server version so the update test's settings
        // don't carry into other tests.
        System.clearProperty("pgyer.newVersionUrl");
        server.getState().appVersion = null;
        c.pause().stop().destroy();
    }

    /**
     * Returns the first visible fragment in the manager's list, or null when none is visible.
     */
    static Fragment shown(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    /** The view showing text in a dialog on screen, or null. */
    public static View inDialog(String text) {
        // Finds views in each shown dialog whose text contains the given text, ignoring case. It
        // returns the first match in the first dialog that is still showing.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            ArrayList<View> found = new ArrayList<>();
            d.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (d.isShowing() && !found.isEmpty()) {
                return found.get(0);
            }
        }
        return null;
    }

    @Test
    public void bottomBarAndTabIndexSwitchTabs() {
        c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = c.get();
        ViewGroup bar = activity.findViewById(R.id.bbv);
        // The first bar item's first child is its label, 首页.
        assertEquals("首页", ((TextView) ((ViewGroup) bar.getChildAt(0)).getChildAt(0)).getText().toString());
        // Index 3 is the tab that shows MyFragment.
        bar.getChildAt(3).performClick();
        assertTrue(shown(activity) instanceof MyFragment);
        // A new intent with tab index 0 switches back to home; the second value, -1, is passed as
        // given.
        c.newIntent(new Intent().putExtra(TabIndexExtra.getExtraName(), new TabIndexExtra(0, -1)));
        assertTrue(shown(activity) instanceof NewHomeFragment);
        // A deep link through TransferActivity with param1=1 ends on the orders tab once the main
        // looper runs.
        Robolectric.buildActivity(TransferActivity.class, new Intent(Intent.ACTION_VIEW,
                Uri.parse("ycpgoodsapp://openpage?actionAndroid=MainActivity&param1=1"))).setup();
        ShadowLooper.idleMainLooper();
        assertTrue(shown(activity) instanceof OrderFragment);
    }

    @Test
    public void firstStartGuideLeadsFromTheMyTabToHome() {
        c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = c.get();
        // On first start the guide appears on the my tab. Idling for 200 ms lets its layout and
        // tab switch run before the checks.
        TestBackend.settle();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(shown(activity) instanceof MyFragment);
        View next = activity.getWindow().getDecorView().findViewById(R.id.tv_next);
        // A positive height shows the guide button has been laid out, not just inflated.
        assertTrue(next.getHeight() > 0);
        next.performClick();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(shown(activity) instanceof NewHomeFragment);
        activity.getWindow().getDecorView().findViewById(R.id.tv_next_3).performClick();
        // Finishing the guide clears the persisted guide flag.
        assertFalse(CPersisData.getIsGuide());
    }

    @Test
    public void newerVersionShowsTheUpdateDialog() {
        // A very large version number makes the server report a newer version, and the download
        // URL points back at the same server.
        server.getState().appVersion = "9999999";
        System.setProperty("pgyer.newVersionUrl", server.getBaseUrl() + "download/app.apk");
        System.setProperty("pgyer.newVersionDescription", "新版说明");
        c = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(TestBackend.waitFor(() -> inDialog("新版说明") != null));
    }

    /**
     * Posts a status for company c1 straight to the server's dev/company endpoint with a separate
     * OkHttp client, then closes the response.
     */
    private void devCompany(String status) throws Exception {
        String body = "{\"params\":{\"company_id\":\"c1\",\"status\":\"" + status + "\"}}";
        new OkHttpClient().newCall(new Request.Builder().url(server.getBaseUrl() + "dev/company")
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().close();
    }

    @Test
    public void deactivatedCompanyAsksToQuitUntilQuitDone() throws Exception {
        JsonObject user = server.getState().users.get("u1001");
        // Copies the user JSON before the change so every field can be restored afterwards.
        JsonObject saved = user.deepCopy();
        // Status 2 makes the starting activity show the confirm-quit dialog.
        devCompany("2");
        c = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(TestBackend.waitFor(() -> inDialog("确认退出") != null));
        inDialog("确认退出").performClick();
        assertTrue(TestBackend.waitFor(() -> inDialog("确认退出") == null));
        // Confirming the quit sets isconfirmValue to 0 on the server.
        assertEquals("0", user.get("isconfirmValue").getAsString());
        // Restores the saved user fields and sets the company back to status 1, so later tests
        // start from the seeded state.
        saved.entrySet().forEach(e -> user.add(e.getKey(), e.getValue()));
        devCompany("1");
    }
}
