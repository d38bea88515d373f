/*
 * When the dialog it listens on is cancelled, builds the download progress notification once and
 * stores its manager, id, builder and notification on the owner, where the download thread later
 * updates them. Later cancels do nothing, because the manager is already set. The notification
 * starts at the owner's current downloadProgress out of 100, cancels itself on tap and is not
 * ongoing.
 */
package com.dangdang.buy2.update;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;

import com.dangdang.buy2.R;
import com.dangdang.utils.SystemCompat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class NotificationCancelListener implements DialogInterface.OnCancelListener {

    public static ChangeQuickRedirect redirect;
    final Context context;

    final ApkUpdater owner;

    NotificationCancelListener(ApkUpdater owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, redirect, false, 24211, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
            return;
        }

        // The null manager is the only guard against building a second notification.
        if (owner.notificationManager == null) {
            // The id comes from the clock at first creation and is reused for every later progress
            // update.
            owner.notificationId = (int) System.currentTimeMillis() / 10000;
            owner.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            owner.notificationBuilder = SystemCompat.getInstance().getNotificationBuilder(owner.context, "dd_download_notification_id").setAutoCancel(
                    true).setContentTitle("下载最新版本").setLargeIcon(
                    NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.drawable.icon))
                    .setSmallIcon(R.drawable.icon).setWhen(System.currentTimeMillis()).setOngoing(false).setProgress(
                            100, owner.downloadProgress, false);
            owner.notification = owner.notificationBuilder.getNotification();
            owner.notificationManager.notify(owner.notificationId, owner.notification);
        }
    }
}
