/*
 * Receives Umeng push messages and turns them into an in-app broadcast and a system notification.
 * Unless a "notice" preference is stored, onMessage parses the "body" extra as JSON into a
 * UMessage, sends the local new-message broadcast and hands the message to showSystemMsg.
 * showSystemMsg picks the message screen for the stored user's role and posts a notification that
 * opens it, or shows nothing when no user is stored. isAppOnTop checks whether the top task
 * belongs to this app and is not called from this class.
 */
package com.zalsatro.bangbangche.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.zalsatro.bangbangche.Entity.LoginEntity;
import com.zalsatro.bangbangche.MyApplication;
import com.zalsatro.bangbangche.R;
import com.zalsatro.bangbangche.activity.EntryActivity;
import com.zalsatro.bangbangche.activity.MsgCenterActivity;
import com.zalsatro.bangbangche.activity.dealersales.DealerSalesMsgActivity;
import com.zalsatro.bangbangche.activity.netsales.NetSalesMsgActivity;
import com.umeng.message.UmengMessageService;
import com.umeng.message.common.UmLog;
import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

import java.util.List;

public class MyPushIntentService extends UmengMessageService {

    private static final String TAG = MyPushIntentService.class.getName();

    @Override
    public void onMessage(final Context context, final Intent intent) {
        // Any non-empty stored "notice" value makes the service drop every message, with no
        // broadcast and no notification.
        String notice = MyApplication.getInstance().getSharedPreferences("notice", "");
        if (TextUtils.isEmpty(notice)) {
            Log.e("Test", "MyPushIntentService");
            try {
                String message = intent.getStringExtra("body");
                // Malformed JSON in the body throws here, so neither the broadcast nor the
                // notification happens; the catch below only logs it.
                final UMessage msg = new UMessage(new JSONObject(message));
                Log.d(TAG, "message=" + message);
                Log.d(TAG, "custom=" + msg.custom);
                Log.d(TAG, "title=" + msg.title);

                Log.d(TAG, "text=" + msg.text);
                //发送消息中心广播
                Intent bIntent = new Intent();
                // The broadcast carries only the action, with no message data;
                // LocalBroadcastManager delivers it only inside this app's process.
                bIntent.setAction(MyApplication.hav_new_msg);
                LocalBroadcastManager.getInstance(context).sendBroadcast(bIntent);
                //显示推送
                showSystemMsg(context, msg);
            } catch (Exception e) {
                UmLog.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * 系统消息盒子
     */
    public void showSystemMsg(Context context, UMessage msg) {
        Intent intent;
        LoginEntity.DataBean userInfo = MyApplication.getInstance().getUserInfo();
        // With no stored user the broadcast has already gone out but no notification is posted.
        if (userInfo != null) {

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            // When called from onMessage, a null role throws here and is only logged by its catch.
            if (userInfo.getUser_role().equals("dealer_sales")) {
                intent = new Intent(context, DealerSalesMsgActivity.class);
            } else if (userInfo.getUser_role().equals("app_sales")) {
                intent = new Intent(context, NetSalesMsgActivity.class);
            } else if (userInfo.getUser_role().equals("app_user")) {
                intent = new Intent(context, MsgCenterActivity.class);
            } else {
                // Any other role opens EntryActivity.
                intent = new Intent(context, EntryActivity.class);
            }

            // Auto-cancel removes the notification once it is tapped.
            builder.setAutoCancel(true);
            // 设置通知小ICON
            builder.setSmallIcon(R.mipmap.icon_app_logo);
            //设置默认声音提醒
            builder.setDefaults(Notification.DEFAULT_SOUND);
            //设置顶部显示的的Ticker的文字
            builder.setTicker(msg.ticker);
            //设置下拉显示的的内容的内容
            builder.setContentText(msg.text);
            // 设置下拉显示的的标题
            builder.setContentTitle(msg.title);

            // Request code 0 with FLAG_UPDATE_CURRENT keeps the earlier PendingIntent, so older
            // notifications' taps still open the message screen.
            PendingIntent intentPend = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(intentPend);
            //创建一个通知的管理器
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            //发出一个通知
            notificationManager.notify((int) (System.currentTimeMillis() / 1000), builder.build());
        }
    }


    /**
     * 判断栈顶任务是否属于本应用
     */
    public boolean isAppOnTop(Context context) {
        // Only the top task is inspected; true means the top activity belongs to this package.
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        ActivityManager.RunningTaskInfo runningTaskInfo = tasks.get(0);
        String packageName = runningTaskInfo.topActivity.getPackageName();
        return getPackageName().equals(packageName);
    }
}
