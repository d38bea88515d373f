package com.dangdang.buy2.monkey.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.dangdang.buy2.monkey.receiver.MonkeyAlarmReceiver;

/**
 * Arms the monkey's alarms: the given action is broadcast to {@link MonkeyAlarmReceiver} the given
 * number of hours from now. The hours are also the request code, so each stage keeps its own alarm.
 */
public class AlarmHelper {
    public static void setAlarm(Context context, String action, int hours) {
        Intent intent = new Intent(action);
        intent.setClass(context, MonkeyAlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, hours, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + hours * 60L * 60 * 1000, pendingIntent);
    }
}
