/*
 * Handles the three local IM broadcasts that DDClientApplication registers this receiver for,
 * using state held on the application so it lasts across broadcasts. A clear-count broadcast drops
 * the unread count for its message_push_id. An unread-message broadcast replaces any in-app banner
 * with a new PushNotificationAd. Unless that part is patched out, it also raises the count for the
 * push id and posts a system notification whose id is that push id. A clear-connect broadcast
 * resets ChatUtil.
 */
package com.dangdang.buy2;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.dangdang.buy2.im.sdk.socket.util.ChatUtil;
import com.dangdang.buy2.im.ui.receive.IMReceiver;
import com.dangdang.buy2.im.ui.widget.notification.PushNotificationAd;
import com.dangdang.core.anydoor.AnyDoor;
import com.dangdang.core.anydoor.animation.ToastAnimator;
import com.dangdang.utils.SystemCompat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.lang.ref.WeakReference;

public class DDClientApplication$1 extends BroadcastReceiver {
    public static ChangeQuickRedirect changeRedirect;
    final DDClientApplication application;

    DDClientApplication$1(DDClientApplication dDClientApplication) {
        this.application = dDClientApplication;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeRedirect, false, 1658, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        String action = intent.getAction();
        if ("com.dangdang.buy2.im.CLEAR_UNREAD_COUNT".equals(action)) {
            // A missing extra falls back to 0, so such broadcasts clear the entry stored under id
            // 0.
            long longExtra = intent.getLongExtra("message_push_id", 0);
            this.application.unreadCounts.remove(longExtra);
            return;
        }
        if ("com.dangdang.buy2.im.UNREAD_MESSAGE".equals(action)) {
            // The previous banner is dismissed only while it is still reachable; the weak
            // reference may already have been cleared by garbage collection or by an earlier
            // broadcast.
            if (!(this.application.activeNotificationRef == null || this.application.activeNotificationRef.get() == null)) {
                AnyDoor.dismiss(this.application.activeNotificationRef.get());
                this.application.activeNotificationRef.clear();
            }
            PushNotificationAd pushNotificationAd = new PushNotificationAd(intent);
            // Holding the banner weakly keeps the application from pinning it after AnyDoor is
            // done with it.
            this.application.activeNotificationRef = new WeakReference<>(pushNotificationAd);
            AnyDoor.show(pushNotificationAd);
            // This guard uses the application's own redirect, so a patch can replace just the
            // counting and notification step while the banner above is still shown.
            if (!PatchProxy.proxy(new Object[]{intent}, this.application, DDClientApplication.changeRedirect, false, 1653, new Class[]{Intent.class}, Void.TYPE).isSupported) {
                long longExtra2 = intent.getLongExtra("message_push_id", 0);
                // Counts accumulate per push id: the first message for id 42 stores 1 and the
                // second stores 2, and from then on the title carries the count.
                int intValue = this.application.unreadCounts.get(longExtra2, 0).intValue() + 1;
                this.application.unreadCounts.put(longExtra2, intValue);
                String stringExtra = intent.getStringExtra("message_push_title");
                if (intValue > 1) {
                    stringExtra = stringExtra + "(" + intValue + "";
                }
                String stringExtra2 = intent.getStringExtra("message_push_content");
                // The notification's tap goes to IMReceiver inside this package, carrying the jump
                // link and the push id so the receiver can act on that conversation.
                Intent receiverIntent = new Intent(this.application, IMReceiver.class);
                receiverIntent.setPackage(this.application.getPackageName());
                receiverIntent.putExtra("message_push_jumplink", intent.getStringExtra("message_push_jumplink"));
                receiverIntent.putExtra("message_push_id", longExtra2);
                // Every notification uses the same request code, 1000.
                PendingIntent broadcast = PendingIntent.getBroadcast(this.application, 1000, receiverIntent, 134217728);
                NotificationCompat.Builder createDefaultNotificationBuilder = SystemCompat.getInstance().createDefaultNotificationBuilder(this.application);
                // Auto-cancel removes the notification when tapped; the cast to int below is the
                // notification id, so pushes with equal low 32 bits share one notification slot.
                createDefaultNotificationBuilder.setLargeIcon(NBSBitmapFactoryInstrumentation.decodeResource(this.application.getResources(), R.drawable.icon)).setSmallIcon(R.drawable.icon).setContentText(stringExtra2).setContentTitle(stringExtra).setContentIntent(broadcast).setWhen(System.currentTimeMillis()).setAutoCancel(true);
                ((NotificationManager) this.application.getSystemService(Context.NOTIFICATION_SERVICE)).notify((int) longExtra2, createDefaultNotificationBuilder.build());
            }
        } else if ("com.dangdang.buy2.im.CLEAR_CONNECT_INFO".equals(action)) {
            // Clears the chat connection state kept by ChatUtil.
            ChatUtil.clear();
        }
    }
}
