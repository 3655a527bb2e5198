/*
 * Tests the consent screen. Its text must carry two clickable links, each covered by exactly one
 * colour span. Declining must keep the screen open, show an explaining dialog and leave the
 * show_protocol preference unset. Agreeing must store false there, finish the screen and open the
 * login screen.
 */
package com.belnofen.common.common.user.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.belnofen.common.R;
import com.belnofen.common.utils.SPUtils;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ProtocolShowActivityTest {

    /**
     * Finds a view by its exact text. findViewsWithText matches case-insensitive substrings, and
     * the decline button's text contains the agree button's text, so the exact compare keeps the
     * two apart. Each match is assumed to be a TextView.
     */
    private static View button(ProtocolShowActivity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            if (text.contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        throw new AssertionError("no button " + text);
    }

    @Test
    public void showsTheTextWithTwoLinks() {
        ProtocolShowActivity activity = Robolectric.buildActivity(ProtocolShowActivity.class).setup().get();
        CharSequence text = ((TextView) activity.findViewById(R.id.tv_content)).getText();
        ClickableSpan[] links = ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // The first and second link spans returned must each cover exactly the expected agreement
        // title.
        assertEquals("《用户服务协议》", text.subSequence(((Spanned) text).getSpanStart(links[0]), ((Spanned) text).getSpanEnd(links[0])).toString());
        assertEquals("《用户隐私协议》", text.subSequence(((Spanned) text).getSpanStart(links[1]), ((Spanned) text).getSpanEnd(links[1])).toString());
        // getSpans returns every span overlapping the link's range, so exactly one
        // ForegroundColorSpan means each link gets a single colour.
        for (ClickableSpan link : links) {
            assertEquals(1, ((Spanned) text).getSpans(((Spanned) text).getSpanStart(link), ((Spanned) text).getSpanEnd(link), ForegroundColorSpan.class).length);
        }
    }

    @Test
    public void noKeepsTheScreenAndExplains() {
        ProtocolShowActivity activity = Robolectric.buildActivity(ProtocolShowActivity.class).setup().get();
        button(activity, "不同意").performClick();
        // Idling runs any work the click posted before the dialog is inspected.
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, "您需要同意我们的协议", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        // Reading with a default of true passes only if the key was never stored as false, so
        // declining must record no consent.
        assertTrue(SPUtils.getBoolean("show_protocol", true));
    }

    @Test
    public void yesStoresConsentAndOpensLogin() {
        ProtocolShowActivity activity = Robolectric.buildActivity(ProtocolShowActivity.class).setup().get();
        button(activity, "同意").performClick();
        // Agreeing must store false; otherwise the default of true would be returned.
        assertFalse(SPUtils.getBoolean("show_protocol", true));
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.belnofen.common.common.login.activity.LoginActivity", next.getComponent().getClassName());
    }
}
