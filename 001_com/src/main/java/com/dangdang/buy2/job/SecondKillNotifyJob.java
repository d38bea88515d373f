/*
 * Flash-sale reminder job, created for the "SecondKillNotifyJob" tag. It builds a PendingIntent to
 * SecondKillActivity carrying the activityId extra. It then wakes the screen if it is off, posts a
 * max-priority notification using string resources, and shows a SecondKillNotifyWindow that shares
 * the same PendingIntent. Two nested PatchProxy checks on SecondKillPatchHolder's redirect let a
 * patch replace the whole notify step or only the screen wake. SUCCESS is returned in every path
 * past the first patch check.
 */
package com.dangdang.buy2.job;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.dangdang.buy2.R;
import com.dangdang.buy2.secondkill.SecondKillNotifyWindow;
import com.dangdang.buy2.secondkill.SecondKillPatchHolder;
import com.dangdang.buy2.secondkill.activity.SecondKillActivity;
import com.dangdang.utils.SystemCompat;
import com.evernote.android.job.Job;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

public final class SecondKillNotifyJob extends Job {
    public static ChangeQuickRedirect patchRedirect;

    @NonNull
    @Override
    public final Job.Result onRunJob(Job.Params params) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, patchRedirect, false, 13643, new Class[]{Job.Params.class}, Job.Result.class);
        if (result.isSupported) {
            return (Job.Result) result.result;
        }
        Intent intent = new Intent(getContext(), SecondKillActivity.class);
        // If the job was scheduled without an activityId, the extra is put as null.
        intent.putExtra("activityId", params.getExtras().getString("activityId", null));
        // The current time, truncated to int, is the request code, so FLAG_UPDATE_CURRENT does not
        // overwrite an earlier reminder's PendingIntent.
        PendingIntent pending = PendingIntent.getActivity(getContext(),
                (int) System.currentTimeMillis(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        Context context = getContext();
        // If a patch handles this step, the wake, notification and window are all skipped, yet the
        // job still reports SUCCESS.
        if (!PatchProxy.proxy(new Object[]{context, pending}, null, SecondKillPatchHolder.patchRedirect, true, 18830,
                new Class[]{Context.class, PendingIntent.class}, Void.TYPE).isSupported) {
            // Briefly wake the screen if it is off
            if (!PatchProxy.proxy(new Object[]{context}, null, SecondKillPatchHolder.patchRedirect, true, 18831,
                    new Class[]{Context.class}, Void.TYPE).isSupported) {
                // Acquiring with ACQUIRE_CAUSES_WAKEUP turns the screen on; the lock is released
                // at once and not held.
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                if (!pm.isScreenOn()) {
                    PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.FULL_WAKE_LOCK, "wakeup_for_secondkill");
                    wl.acquire();
                    wl.release();
                }
            }
            // Time-based ids keep separate runs from replacing each other's notification.
            int notifyId = (int) System.currentTimeMillis();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationCompat.Builder builder = SystemCompat.getInstance().createNotificationBuilder(context);
            // setDefaults is called twice and the later call replaces the earlier, so the
            // notification ends up with sound and vibration.
            builder
                    .setContentTitle(context.getString(R.string.secondkill_notify_title))
                    .setContentText(context.getString(R.string.secondkill_notify_message))
                    .setContentIntent(pending)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setLargeIcon(NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.icon))
                    .setSmallIcon(R.drawable.transparent)
                    .setDefaults(NotificationCompat.DEFAULT_SOUND)
                    .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                    .setAutoCancel(true);
            notificationManager.notify(notifyId, builder.build());
            // The window is shown after the notification is posted; any Throwable here is only
            // printed, so the notification stays and the job still succeeds.
            try {
                SecondKillNotifyWindow.getInstance(context, pending).show();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return Job.Result.SUCCESS;
    }
}
