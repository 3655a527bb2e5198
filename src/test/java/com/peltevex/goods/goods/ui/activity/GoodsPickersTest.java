/*
 * Drives the pickers behind the release-goods form: the other-info options, a contact address
 * chosen through the map search, and a client followed by a project. Each test opens
 * ReleaseGoodsActivity with open() and clicks a field. It then uses pick() to run the started
 * child activity, fill it and hand its result back. Finally it checks the child's result extra and
 * the text the form shows. option() serves option dialogs whose rows need a looper pass before
 * they exist. tap() serves views that react to real touch events rather than to performClick.
 */
package com.peltevex.goods.goods.ui.activity;

import static com.peltevex.goods.goods.ui.activity.ReleaseGoodsActivityTest.open;
import static com.peltevex.goods.goods.ui.activity.ReleaseGoodsActivityTest.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belnofen.common.common.goods.model.extra.GoodsParamsExtra;
import com.belnofen.common.model.extra.BaseExtra;
import com.peltevex.goods.R;
import com.peltevex.goods.TestBackend;
import com.peltevex.goods.goods.model.extra.ContactExtra;
import com.peltevex.goods.goods.model.extra.OtherInfoExtra;
import com.peltevex.goods.goods.model.item.ClientItem;
import com.peltevex.goods.goods.model.item.ProjectItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class GoodsPickersTest {

    private static Dialog option(int index) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Idling the main looper lets the dialog's list bind its rows. Otherwise getChildAt
        // returns null.
        ShadowLooper.idleMainLooper();
        ((ViewGroup) d.findViewById(R.id.rv_list)).getChildAt(index).findViewById(R.id.tv_name).performClick();
        return d;
    }

    /** A finger's tap in the middle of the view, as the screen delivers it (not performClick). */
    private static void tap(View v) {
        // The touch goes to the view's centre, so it lands inside the view's bounds.
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        // The down event comes at time 0 and the up event at 10 at the same point, which the view
        // treats as a tap.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // The click is handled on the looper after the up event, so the looper is run before the
        // test carries on.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void otherInfoReturnsTheChosenOptions() {
        ReleaseGoodsActivityTest.session();
        ReleaseGoodsActivity a = open(new GoodsParamsExtra(0));
        // il5 opens OtherInfoActivity only on a tap, not on performClick.
        tap(a.il5);
        OtherInfoActivity o = pick(a, OtherInfoActivity.class, s -> {
            tap(s.il1);
            option(1);
            s.il2.performClick();
            // Option 5 opens a dialog with a free-text field, in which the package type 铁桶 is
            // typed.
            Dialog d = option(5);
            ((TextView) d.findViewById(R.id.et_other)).setText("铁桶");
            d.findViewById(R.id.tv_btn_confirm).performClick();
            // Before a choice is made, il4 still shows its field name.
            assertEquals("回单类型", ((TextView) s.il4.findViewById(R.id.fw_tv_name)).getText().toString());
            s.il4.performClick();
            ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.fl_invoice)).getChildAt(2).performClick();
            s.etRemark.getEditText().setText("轻放");
            // Checking the refresh switch gives a refresh count of "4" in the result.
            s.svRefresh.setChecked(true);
            s.tvBtnSubmit.performClick();
        });
        OtherInfoExtra e = (OtherInfoExtra) shadowOf(o).getResultIntent().getSerializableExtra(BaseExtra.getExtraName());
        assertEquals("铁桶", e.getPackageType().getName());
        assertEquals("2", e.getInvoiceType().getCode());
        assertEquals("轻放", e.getRemark());
        assertEquals("4", e.getRefreshNum());
        // The form's field shows the chosen options joined by spaces.
        assertEquals("冷链 一装一卸 纸质回单+电子回单", a.il5.getText());
    }

    @Test
    public void contactAddressComesFromTheMapPick() {
        ReleaseGoodsActivityTest.session();
        ReleaseGoodsActivity a = open(new GoodsParamsExtra(0));
        a.findViewById(R.id.rl_start_city).performClick();
        EditContactInfoActivity c = pick(a, EditContactInfoActivity.class, e -> {
            e.il1.performClick();
            // Each of three popups is clicked at its first item to choose the area shown later as
            // the start city.
            for (int i = 0; i < 3; i++) {
                ((ListView) shadowOf(e.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 0, 0);
            }
            e.ivLocation.performClick();
            // The map activity is built from the intent that e started, so the result goes back to
            // e.
            AmapAddrSelectActivity m = Robolectric.buildActivity(AmapAddrSelectActivity.class, shadowOf(e).getNextStartedActivity()).setup().get();
            m.etAddress.setText("天安门");
            // Typing the address triggers a search, and the test waits until exactly one result
            // row is bound.
            assertTrue(TestBackend.waitFor(() -> m.mRecycler.getChildCount() == 1));
            m.mRecycler.getChildAt(0).findViewById(R.id.ll_address).performClick();
            assertTrue(m.isFinishing());
            e.il4.setText("张三");
            assertFalse(e.etLandline.isShown());
            e.etPhone.setText("13900000002");
            e.etContacter.setText("小王");
            e.tvConfirm.performClick();
        });
        ContactExtra x = (ContactExtra) shadowOf(c).getResultIntent().getSerializableExtra(BaseExtra.getExtraName());
        // Address, district and latitude come from the map result, while the start city keeps the
        // area chosen in the popups.
        assertEquals("天安门东长安街", x.getAddress());
        assertEquals("东城区", x.getSender().getDepart3());
        assertTrue(x.getSender().getDepart_lat().startsWith("39.9087"));
        assertEquals("天安门东长安街", a.tvStartAddress.getText().toString());
        assertEquals("北京市 朝阳区", a.tvStartCity.getText().toString());
    }

    @Test
    public void projectListShowsTheClientsProjects() {
        ReleaseGoodsActivityTest.session();
        ReleaseGoodsActivity a = open(new GoodsParamsExtra(0));
        a.il9.performClick();
        pick(a, ClientListActivity.class, l -> {
            assertTrue(TestBackend.waitFor(() -> l.getData().size() == 2));
            // Picking the first client comes first, and the project list then shows that client's
            // two projects.
            l.onCheck((ClientItem) l.getData().get(0));
        });
        a.il8.performClick();
        ProjectListActivity p = pick(a, ProjectListActivity.class, l -> {
            assertTrue(TestBackend.waitFor(() -> l.getData().size() == 2));
            l.onCheck((ProjectItem) l.getData().get(1));
        });
        // The second project is returned with PROJECT_RESULT_CODE, and the form shows it next to
        // the client chosen earlier.
        assertEquals(ReleaseGoodsActivity.PROJECT_RESULT_CODE, shadowOf(p).getResultCode());
        assertEquals("建材运输二期", a.il8.getText());
        assertEquals("华北建材集团", a.il9.getText());
    }
}
