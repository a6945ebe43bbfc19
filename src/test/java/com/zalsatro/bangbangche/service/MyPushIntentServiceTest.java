/*
 * Hands push messages to MyPushIntentService and checks the notifications it posts. For each of
 * three logged-in accounts, the notification carries the message's title and text and opens that
 * account's message screen. After the toggle on the net-sales settings screen is tapped, a push
 * posts nothing.
 */
package com.zalsatro.bangbangche.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zalsatro.bangbangche.AppTestCase;
import com.zalsatro.bangbangche.MyApplication;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.activity.MsgCenterActivity;
import com.zalsatro.bangbangche.activity.NetSalesActivity;
import com.zalsatro.bangbangche.activity.dealersales.DealerSalesMsgActivity;
import com.zalsatro.bangbangche.activity.netsales.NetSalesMsgActivity;
import com.zalsatro.bangbangche.activity.netsales.NetSalesSettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyPushIntentServiceTest extends AppTestCase {
    /**
     * Each test clears or counts notifications through this manager's shadow.
     */
    private final NotificationManager notifications = (NotificationManager) MyApplication.getContext()
            .getSystemService(Context.NOTIFICATION_SERVICE);

    /** Hands a push message to the service as the push SDK does, and waits until it is handled. */
    private void push(String title) {
        // The message is JSON with title, text and ticker fields, carried in the body extra.
        Intent intent = new Intent().putExtra("body", "{\"title\":\"" + title + "\",\"text\":\"您有新的消息\",\"ticker\":\"帮帮车\"}");
        MyPushIntentService service = Robolectric.buildService(MyPushIntentService.class, intent).create().startCommand(0, 1).get();
        // The service stops itself once the message is handled, which marks the end of its work.
        waitFor(() -> shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void aPushShowsANotificationThatOpensTheRolesMessages() throws Exception {
        String[] mobiles = {"13800000001", "13800000002", "13800000003"};
        Class<?>[] screens = {MsgCenterActivity.class, DealerSalesMsgActivity.class, NetSalesMsgActivity.class};
        for (int i = 0; i < mobiles.length; i++) {
            login(mobiles[i]);
            // Clears the previous account's notification so that get(0) is this push's.
            notifications.cancelAll();
            push("新订单" + i);
            Notification notification = shadowOf(notifications).getAllNotifications().get(0);
            assertEquals("新订单" + i, shadowOf(notification).getContentTitle());
            assertEquals("您有新的消息", shadowOf(notification).getContentText());
            // The content intent's saved intent names the message screen for the account's role.
            assertEquals(screens[i].getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        }
    }

    @Test
    public void noNotificationWhenNoticesAreSwitchedOff() throws Exception {
        login("13800000003");
        NetSalesActivity home = Robolectric.buildActivity(NetSalesActivity.class).setup().get();
        click(home, R.id.tv_setting);
        NetSalesSettingActivity settings = next(home, NetSalesSettingActivity.class);
        // A single tap on the toggle switches notices off before the push below.
        click(settings, R.id.toggleButton);
        push("新订单");
        assertEquals(0, shadowOf(notifications).size());
    }
}
