/*
 * Sends the push library's custom-message broadcast to the app and checks the notification it
 * posts. It then follows the notification's tap through TransferActivity to the screen the action
 * names. The action's query names the target activity and carries its param1 and param2 values.
 */
package com.belnofen.common.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.belnofen.common.common.order.model.extra.OrderDetailExtra;
import com.belnofen.common.model.extra.BaseExtra;
import com.peltevex.goods.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class JPushReceiverTest {

    /** Pushes a message with this action, checks its notification, taps it; returns what started. */
    private Intent pushAndTap(String query) {
        TestBackend.login();
        Application app = RuntimeEnvironment.getApplication();
        // The message JSON carries a title, a text and an action URI whose actionAndroid query
        // holds the target and its params.
        String msg = "{\"title\":\"订单消息\",\"text\":\"司机已接单\",\"action\":\"ycpgoodsapp://openpage?actionAndroid=" + query + "\"}";
        app.sendBroadcast(new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_MESSAGE, msg));
        ShadowLooper.idleMainLooper();
        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(NotificationHandle.NOTIFICATION_ID);
        assertEquals("订单消息", shadowOf(n).getContentTitle());
        assertEquals("司机已接单", shadowOf(n).getContentText());
        // The notification's PendingIntent is unwrapped to its saved Intent, which must resolve to
        // TransferActivity.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(TransferActivity.class.getName(), app.getPackageManager().resolveActivity(tap, 0).activityInfo.name);
        Robolectric.buildActivity(TransferActivity.class, tap).setup();
        // Returns null when TransferActivity started nothing.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void orderDetailAction() {
        // param1 becomes the id in the order detail extra.
        Intent started = pushAndTap("OrderDetailActivity&param1=o9");
        assertEquals("com.peltevex.goods.order.ui.activity.OrderDetailActivity", started.getComponent().getClassName());
        assertEquals("o9", ((OrderDetailExtra) started.getSerializableExtra(BaseExtra.getExtraName())).getId());
    }

    @Test
    public void goodsDetailAction() {
        Intent started = pushAndTap("GoodsDetailActivity&param1=v2&param2=g7");
        assertEquals("com.peltevex.goods.goods.ui.activity.GoodsDetailActivity", started.getComponent().getClassName());
        // For the goods action the id comes from param2, not param1.
        assertEquals("g7", ((OrderDetailExtra) started.getSerializableExtra(BaseExtra.getExtraName())).getId());
    }

    @Test
    public void goodsDetailWithoutItsSecondParamOpensNothing() {
        // Without param2, the transfer must start no activity.
        assertNull(pushAndTap("GoodsDetailActivity&param1=v2"));
    }
}
