/*
 * Checks the message tab of the main screen after a seeded login. The tab's badge must first
 * become visible. Opening the tab must load exactly one message and hide the badge. That message
 * must carry the expected content and a creation time in yyyy-MM-dd HH:mm form.
 */
package com.belnofen.common.common.message.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.belnofen.common.common.message.model.MessageItem;
import com.peltevex.goods.R;
import com.peltevex.goods.TestBackend;
import com.peltevex.goods.main.ui.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {

    @Test
    public void listsTheMessagesAndClearsTheRedDotOnceRead() {
        TestBackend.login();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = c.get();
        // The third child of the bottom bar is the message tab; its second child is the view whose
        // visibility the test treats as the red dot.
        ViewGroup messageTab = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.bbv)).getChildAt(2);
        assertTrue(TestBackend.waitFor(() -> messageTab.getChildAt(1).getVisibility() == View.VISIBLE));
        messageTab.performClick();
        MessageFragment messages = (MessageFragment) activity.getSupportFragmentManager().findFragmentByTag(MessageFragment.class.toString());
        // Both conditions are polled together because the list load and the badge change each
        // follow an asynchronous call.
        assertTrue(TestBackend.waitFor(() -> messages.getData().size() == 1 && messageTab.getChildAt(1).getVisibility() == View.GONE));
        assertEquals("您的货主认证已通过", ((MessageItem) messages.getData().get(0)).getContent());
        assertTrue(((MessageItem) messages.getData().get(0)).getCreate_time().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));
        c.pause().stop().destroy();
    }
}
