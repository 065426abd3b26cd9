/*
 * Reacts to JPush broadcasts by logging registration, custom-message and notification-received
 * events. When the user taps a notification, it reads the notification's title, alert text and
 * extras, then opens an activity chosen by the alert text. receivingNotification has to run before
 * openNotification, because it stores the alert text in the message field that openNotification
 * compares. The NotificationManager is fetched on the first broadcast that reaches this receiver
 * instance.
 */
package com.lanritor.weibilin.receiver;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.lanritor.weibilin.ui.main.MainActivity;
import com.lanritor.weibilin.ui.personcenter.msgcenter.MsgCenterActivity;
import com.lanritor.weibilin.utils.Logger;

public class MyReceiver extends BroadcastReceiver {
    private final String TAG = "JPush";

    private NotificationManager notificationManager;
    /**
     * Set by receivingNotification from the alert text of the tapped notification and read right
     * after by openNotification.
     */
    private String message;//收到的推送消息

    @Override
    public void onReceive(Context context, Intent intent) {
        if (null == notificationManager) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        Bundle bundle = intent.getExtras();

        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Logger.i(TAG, "JPush用户注册成功");
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Logger.i(TAG, "接受到推送下来的自定义消息");

        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
            Logger.i(TAG, "接受到推送下来的通知");

        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Logger.i(TAG, "用户点击打开了通知");
            // Keep this order: openNotification compares message, which is only filled in by
            // receivingNotification.
            receivingNotification(context, bundle);
            openNotification(context, bundle);

        } else {
            Logger.i(TAG, "Unhandled intent - " + intent.getAction());
        }
    }

    /**
     * 接受到推送通知
     */
    private void receivingNotification(Context context, Bundle bundle) {
        String title = bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
        Logger.i(TAG, " title : " + title);
        message = bundle.getString(JPushInterface.EXTRA_ALERT);
        Logger.i(TAG, "message : " + message);
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Logger.i(TAG, "extras : " + extras);
    }

    /**
     * 处理推送通知
     */
    private void openNotification(Context context, Bundle bundle) {
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        Logger.i(TAG, "bundle中的" + extras);

        Intent jumpIntent = null;
        // Only an alert text equal to exactly this string opens MainActivity; any other alert text
        // opens the message center.
        if (message.equals("新福利来啦！")) {
            jumpIntent = new Intent(context, MainActivity.class);
        } else {
            jumpIntent = new Intent(context, MsgCenterActivity.class);
        }
        // NEW_TASK is needed because a receiver's context is not an activity; CLEAR_TOP brings an
        // existing instance of the target forward and finishes activities above it.
        jumpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(jumpIntent);
    }
}
