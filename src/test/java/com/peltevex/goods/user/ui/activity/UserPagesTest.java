/*
 * Robolectric tests that drive the user-area activities through their real layouts: each builds an
 * activity with setup(), clicks a view, takes the Intent that click started and builds the target
 * activity from it, then checks titles, row counts or row text.
 */
package com.peltevex.goods.user.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.belnofen.common.utils.SystemUtils;
import com.peltevex.goods.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class UserPagesTest {

    /**
     * Casts the fw_tv_title view to TextView, so every activity passed in must contain that view.
     */
    private static String title(Activity a) {
        return ((TextView) a.findViewById(R.id.fw_tv_title)).getText().toString();
    }

    @Test
    public void invoiceTitlesListAddsAndEditsATitle() {
        Application app = RuntimeEnvironment.getApplication();
        LookUpListActivity list = Robolectric.buildActivity(LookUpListActivity.class).setup().get();
        assertEquals(10, list.getData().size());
        TextView button = list.findViewById(R.id.tv_btn_add_look_up);
        assertEquals("添加发票抬头", button.getText().toString());
        button.performClick();
        // getNextStartedActivity takes the oldest recorded start off Robolectric's queue, so each
        // click's Intent is read before the next click.
        Intent add = shadowOf(app).getNextStartedActivity();
        assertEquals("添加发票抬头", title(Robolectric.buildActivity(AddLookUpActivity.class, add).setup().get()));

        // Runs queued main-thread work so the rows are laid out; findViewHolderForAdapterPosition
        // gives null for a position with no laid-out row.
        ShadowLooper.idleMainLooper();
        list.getListView().findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_edit).performClick();
        Intent edit = shadowOf(app).getNextStartedActivity();
        assertEquals(AddLookUpActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("编辑发票抬头", title(Robolectric.buildActivity(AddLookUpActivity.class, edit).setup().get()));

        androidx.recyclerview.widget.RecyclerView rv = list.getListView();
        // Twenty scrolls of 60 px move the list 1200 px, idling after each so rows that scroll in
        // are bound before the text check.
        for (int i = 0; i < 20; i++) {
            rv.scrollBy(0, 60);
            ShadowLooper.idleMainLooper();
        }
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Every row still attached after scrolling must show an empty company name.
            assertEquals("", ((TextView) rv.getChildAt(i).findViewById(R.id.tv_company_name)).getText().toString());
        }
    }

    @Test
    public void invoiceRecordRowOpensTheDetail() {
        InvoiceRecordActivity records = Robolectric.buildActivity(InvoiceRecordActivity.class).setup().get();
        // As in the first test, rows must be laid out before row 0's view holder is read.
        ShadowLooper.idleMainLooper();
        records.getListView().findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_btn_detail).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        InvoiceDetailActivity d = Robolectric.buildActivity(InvoiceDetailActivity.class, detail).setup().get();
        assertEquals(4, d.getData().size());
    }

    @Test
    public void aboutShowsTheNameAndVersion() {
        AboutActivity a = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于我们", title(a));
        TextView name = a.findViewById(R.id.tv_about_name);
        // Only the suffix is checked: the name must end in "v" plus the version name SystemUtils
        // reports.
        assertTrue(name.getText().toString().endsWith("v" + SystemUtils.getVersionName(a)));
    }
}
