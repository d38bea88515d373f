/*
 * Handles monkey alarms. A hungry alarm is forwarded on EventBus. The reminder actions THREE, FOUR
 * and FIVE each post a notification and schedule the next step, while SIX posts its notification
 * and ends the chain. Each reminder shows one random string from its own array. Any other action
 * reschedules the three-hour alarm and sets up a MonkeyManager. Notifications open the main tab
 * with a MONKEY_ACTION extra.
 */
package com.dangdang.buy2.monkey.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import androidx.core.app.NotificationCompat;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activity.ActivityMainTab;
import com.dangdang.buy2.monkey.alarm.AlarmHelper;
import com.dangdang.buy2.monkey.manager.MonkeyManager;
import com.dangdang.buy2.monkey.model.EventBean;

import de.greenrobot.event.EventBus;

import java.util.Random;

public class MonkeyAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals("android.intent.action.HUNGRY")) {    // 肚子饿
                // Registered MonkeyActivity instances receive this and make an existing monkey
                // view hungry; with none registered, nothing handles it.
                EventBus.getDefault().post(new EventBean.MonkeyAlarm("android.intent.action.HUNGRY"));
                return;
            } else if (intent.getAction().equals("android.intent.action.REPEAT_NOTIFY_MONKEY_THREE")) // 3天
            {
                String[] three = context.getResources().getStringArray(R.array.three_day);
                // nextInt picks an index from 0 to length - 1; an empty array makes it throw
                // IllegalArgumentException.
                int number = new Random().nextInt(three.length);
                // This number serves as both request code and notification id, and the next step's
                // setAlarm gets the next number in the chain: 72, 96, 120, 144. Distinct ids keep
                // each step's notification and pending intent apart, while a repeated step
                // replaces its own.
                showNotification(context, three[number], 72, "MONKEY_PLAY");

                AlarmHelper.setAlarm(context, "android.intent.action.REPEAT_NOTIFY_MONKEY_FOUR", 96);
                return;

            } else if (intent.getAction().equals("android.intent.action.REPEAT_NOTIFY_MONKEY_FOUR")) //4天
            {
                String[] three = context.getResources().getStringArray(R.array.four_day);
                int number = new Random().nextInt(three.length);
                showNotification(context, three[number], 96, "MONKEY_PLAY");

                AlarmHelper.setAlarm(context, "android.intent.action.REPEAT_NOTIFY_MONKEY_FIVE", 120);
                return;

            } else if (intent.getAction().equals("android.intent.action.REPEAT_NOTIFY_MONKEY_FIVE")) //5天
            {
                String[] three = context.getResources().getStringArray(R.array.five_day);
                int number = new Random().nextInt(three.length);
                showNotification(context, three[number], 120, "MONKEY_PLAY");

                AlarmHelper.setAlarm(context, "android.intent.action.REPEAT_NOTIFY_MONKEY_SIX", 144);
                return;

            } else if (intent.getAction().equals("android.intent.action.REPEAT_NOTIFY_MONKEY_SIX")) // 6天
            {
                String[] three = context.getResources().getStringArray(R.array.six_day);
                int number = new Random().nextInt(three.length);
                showNotification(context, three[number], 144, "MONKEY_PLAY");
                return;

            } else {    // 三个小时监听
                // 唤醒之后，调用下一个闹钟
                AlarmHelper.setAlarm(context, "android.intent.action.THREE_HOUR_MONKEY", 3);
                // Every unmatched action, THREE_HOUR_MONKEY included, reaches this branch, which
                // has just rescheduled the three-hour alarm.
                MonkeyManager monkeyManager = new MonkeyManager(context);
                monkeyManager.setShowPopup(false);
                monkeyManager.setPopupShownListener(new PopupShownListener(this, monkeyManager));
            }
        }
    }

    /**
     * 显示一个消息通知
     *  @param str     消息内容
     * @param msgId
     * @param keyworld
     */
    private static void showNotification(Context context, String str, int msgId, String keyworld) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent();
        intent.setClass(context, ActivityMainTab.class);
        // FLAG_ACTIVITY_CLEAR_TOP closes activities above an existing main tab instance instead of
        // stacking another one on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("MONKEY_ACTION", keyworld);
        // FLAG_UPDATE_CURRENT keeps a matching pending intent but replaces its extras with this
        // intent's.
        PendingIntent pendingIntent = PendingIntent
                .getActivity(context, msgId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification notification =
                new NotificationCompat.Builder(context).setContentTitle(str)
                        .setContentText(str)
                        .setContentIntent(pendingIntent)
                        .setSmallIcon(R.drawable.icon)
                        .setWhen(System.currentTimeMillis())
                        .setOngoing(true)
                        .build();
        notification.tickerText = str;
        // Plain assignment drops the flags the builder set, including the ongoing flag from
        // setOngoing, leaving auto-cancel; show-lights is added below.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        notification.ledARGB = Color.GREEN;
        // The LED blinks green, 300 ms on and 1000 ms off; these values take effect through
        // FLAG_SHOW_LIGHTS.
        notification.ledOnMS = 300;
        notification.ledOffMS = 1000;
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        notificationManager.notify(msgId, notification);
    }

}
