/*
 * Reminder worker that posts a notification for a scheduled activity, unless the activity has
 * already ended. It reads END_TIME, LINK_URL, ACTIVITY_ID_TAG and TITLE from the worker's input
 * Data and builds a PendingIntent to ActivityPreActivity. It then turns the screen on if it is off
 * and posts a max-priority notification. Each PatchProxy check lets a loaded Robust patch replace
 * the guarded code; a handled check at the top returns the patch's result instead. On Android O
 * and later the "ACTIVITY_TAG" channel is registered before posting.
 */
package com.dangdang.buy2.job;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activities.ActivityPreActivity;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class ActivityNotifyWorker extends Worker {
    public static ChangeQuickRedirect patchRedirect;

    public ActivityNotifyWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // When a patch is loaded for this method, its result is returned and none of the code
        // below runs.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 13636, new Class[0], Result.class);
        if (result.isSupported) {
            return (Result) result.result;
        }
        Context context = getApplicationContext();
        Data data = getInputData();
        // END_TIME is compared with seconds since the epoch, so the scheduler must store seconds,
        // not milliseconds; a missing key reads as 0, which always counts as expired and posts
        // nothing.
        long endTime = data.getLong("END_TIME", 0);
        String linkUrl = data.getString("LINK_URL");
        String activityId = data.getString("ACTIVITY_ID_TAG");
        String message = data.getString("TITLE");
        // An expired reminder still returns success, so WorkManager treats the work as finished
        // rather than retrying it.
        if (System.currentTimeMillis() / 1000 > endTime) {
            return Result.success();
        }
        Intent intent;
        // Both branches open ActivityPreActivity; only a non-empty link adds the LINK_URL and
        // ACTIVITY_ID_TAG extras, so an empty link opens the screen with no extras.
        if (CommonUtils.isEmptyString(linkUrl)) {
            intent = new Intent(context, ActivityPreActivity.class);
        } else {
            intent = new Intent(context, ActivityPreActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("LINK_URL", linkUrl);
            bundle.putString("ACTIVITY_ID_TAG", activityId);
            intent.putExtras(bundle);
        }
        // Using uptime, truncated to int, as the request code gives each run its own
        // PendingIntent, so FLAG_UPDATE_CURRENT does not overwrite the extras of an earlier,
        // still-shown notification.
        PendingIntent pending = PendingIntent.getActivity(context,
                (int) SystemClock.uptimeMillis(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // Briefly wake the screen if it is off
        if (!PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 13637, new Class[]{Context.class}, Void.TYPE).isSupported) {
            // ACQUIRE_CAUSES_WAKEUP turns the screen on at acquire time; releasing right away lets
            // the normal screen timeout take over. A patch registered for this step can skip it
            // entirely.
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            if (!pm.isScreenOn()) {
                PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.FULL_WAKE_LOCK, "wakeup_for_secondkill");
                wl.acquire();
                wl.release();
            }
        }
        // The builder is tied to "ACTIVITY_TAG", the same id the channel below is created with, so
        // the two strings must stay equal.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), "ACTIVITY_TAG");
        builder
                .setLargeIcon(NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.icon))
                .setSmallIcon(R.drawable.transparent)
                .setContentTitle("预约通知")
                .setContentText(message)
                .setAutoCancel(true)
                .setContentIntent(pending)
                .setDefaults(Notification.DEFAULT_ALL)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setPriority(NotificationCompat.PRIORITY_MAX);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Registering a channel id that already exists does not duplicate it, so this can run on
        // every execution.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("ACTIVITY_TAG",
                    "activity_worker_channel",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.setShowBadge(true);
            notificationManager.createNotificationChannel(channel);
            builder.setChannelId("ACTIVITY_TAG");
        }
        // The id is the current time truncated to int, so each run posts a separate notification
        // instead of replacing the last one.
        notificationManager.notify((int) System.currentTimeMillis(), builder.build());
        return Result.success();
    }
}
