/*
 * Sends the three-day repeat-notify broadcast to the monkey alarm receiver under Robolectric, then
 * checks the notification it posts and the alarm it schedules next. Afterwards it cancels that
 * alarm and clears all notifications.
 */
package com.dangdang.buy2.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.dangdang.buy2.R;
import com.dangdang.buy2.monkey.receiver.MonkeyAlarmReceiver;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

/** The monkey's alarm receiver. */
@RunWith(RobolectricTestRunner.class)
public class MonkeyAlarmJobsTest {

    /** The three-day alarm shows one of the three-day notes and arms the four-day alarm 96 hours on. */
    @Test
    public void threeDayAlarmNotifiesAndArmsTheFourDayAlarm() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Read before the broadcast, so any clock the receiver reads later is at least this, which
        // makes the check at the end a safe lower bound.
        long before = System.currentTimeMillis();
        app.sendBroadcast(new Intent("android.intent.action.REPEAT_NOTIFY_MONKEY_THREE").setClass(app, MonkeyAlarmReceiver.class));
        // The broadcast is delivered on the main looper, so the receiver has not run until the
        // looper idles.
        ShadowLooper.idleMainLooper();

        Notification shown = shadowOf(notifications).getNotification(72);
        assertNotNull(shown);
        // Any entry of the three-day array passes, since the test does not fix which one is shown.
        assertTrue(Arrays.asList(app.getResources().getStringArray(R.array.three_day)).contains(shown.tickerText.toString()));
        ShadowAlarmManager.ScheduledAlarm next = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(next);
        // The alarm's PendingIntent keeps the intent it will fire, which is read back here.
        Intent fired = shadowOf(next.operation).getSavedIntent();
        assertEquals("android.intent.action.REPEAT_NOTIFY_MONKEY_FOUR", fired.getAction());
        assertEquals(MonkeyAlarmReceiver.class.getName(), fired.getComponent().getClassName());
        // 96 hours is 96 × 3,600,000 = 345,600,000 ms; the L suffix makes the product a long.
        assertTrue(next.getTriggerAtMs() >= before + 96L * 60 * 60 * 1000);
        alarms.cancel(next.operation);
        notifications.cancelAll();
    }
}
