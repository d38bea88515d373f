/*
 * Shows a push message both as a system notification and as an in-app popup through
 * TopWindowNotifier. showNotification picks the path: with an icon URL it loads the image and lets
 * NotifyImageListener finish; otherwise it notifies at once and posts ShowNotificationRunnable to
 * the main thread. sendNotification builds the tap intent and chooses a standard or custom layout
 * from two system properties. It then posts the notification and logs a tracking event. The vendor
 * handlers extend this class, and the Xiaomi one calls showNotification.
 */
package com.dangdang.buy2.push.handler;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.dangdang.buy2.R;
import com.dangdang.buy2.activity.ActivityMainTab;
import com.dangdang.model.PushMessage;
import com.dangdang.buy2.receiver.TopWindowNotifier;
import com.dangdang.cache.ImageUrlManager;
import com.dangdang.core.log.DebugLog;
import com.dangdang.utils.SystemCompat;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PushNotifier {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Bound to the main looper in the constructor; the popup runnables are posted here so they run
   * on the main thread.
   */
  Handler mainHandler;
  
  public PushNotifier() {
    mainHandler = new Handler(Looper.getMainLooper());
  }

  /**
   * 显示推送
   *
   * @param context
   * @param payload
   */
  public final void showNotification(Context context, PushMessage payload) {
    if (PatchProxy.proxy(new Object[]{context, payload}, this, changeQuickRedirect, false, 18383,
        new Class[]{Context.class, PushMessage.class}, void.class).isSupported) {
      return;
    }
    // An empty or null icon URL takes the immediate path with no bitmap; otherwise both the
    // notification and the popup wait for the image load.
    if (!TextUtils.isEmpty(payload.iconUrl)) {
      // 需要加載图片
      NotifyImageListener listener = new NotifyImageListener(this, context, payload);
      ImageUrlManager.getInstance().loadImageWithListener(context, payload.iconUrl, listener, null);
    } else {
      sendNotification(context, payload, null);
      // 在MAIN 线程中执行弹窗
      mainHandler.post(new ShowNotificationRunnable(this, context, payload));
    }
  }

  /**
   * Custom notification layout: the current time as 24-hour HH:mm (for example 14:05), the title,
   * the description, and the bitmap or, when it is null, the app icon.
   */
  private RemoteViews buildRemoteViews(Context context, PushMessage payload, Bitmap bm) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context, payload, bm}, this, changeQuickRedirect,
        false, 18385, new Class[]{Context.class, PushMessage.class, Bitmap.class}, RemoteViews.class);
    if (result.isSupported) {
      return (RemoteViews) result.result;
    }
    RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.notify_main);
    Calendar calendar = Calendar.getInstance();
    Date date = calendar.getTime();
    SimpleDateFormat format = new SimpleDateFormat("HH:mm");
    String time = format.format(date);
    views.setTextViewText(R.id.n_time, time);
    views.setTextViewText(R.id.n_title, payload.title);
    views.setTextViewText(R.id.n_content, payload.description);
    if (bm == null) {
      views.setImageViewResource(R.id.n_img, R.drawable.icon);
    } else {
      views.setImageViewBitmap(R.id.n_img, bm);
    }
    return views;
  }
  /**
   * 发送通知
   *
   * @param context
   * @param payload
   * @param bm
   */
  final void sendNotification(Context context, PushMessage payload, Bitmap bm) {
    if (PatchProxy.proxy(new Object[]{context, payload, bm}, this, changeQuickRedirect, false, 18386,
        new Class[]{Context.class, PushMessage.class, Bitmap.class}, void.class).isSupported) {
      return;
    }
    // Any error inside is swallowed without logging, leaving no notification and no tracking
    // event.
    try {
      // The current time truncated to int serves as both the notification id and the PendingIntent
      // request code. Notifications posted at different milliseconds therefore get separate slots
      // and separate pending intents instead of replacing one another.
      int notifyId = (int) System.currentTimeMillis();
      NotificationManager nm =
          (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
      Intent launcherIntent;
      if (payload != null
          && !TextUtils.isEmpty(payload.openUrl)
          && (payload.openUrl.startsWith("http://") || payload.openUrl.startsWith("https://"))) {
        // 跳转到H5
        Uri uri = Uri.parse(payload.openUrl);
        launcherIntent = new Intent(Intent.ACTION_VIEW, uri);
      } else {
        launcherIntent = new Intent(context, ActivityMainTab.class);
        // With CLEAR_TOP, activities above an existing ActivityMainTab in its task are finished
        // rather than a new copy being stacked on them.
        launcherIntent.setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        launcherIntent.putExtra("PUSH_MSG", payload);
      }

      // FLAG_UPDATE_CURRENT refreshes the extras if a pending intent with the same request code
      // already exists.
      PendingIntent pendingIntent =
          PendingIntent.getActivity(
              context, notifyId, launcherIntent, PendingIntent.FLAG_UPDATE_CURRENT);

      NotificationCompat.Builder builder =
          SystemCompat.getInstance().createDefaultNotificationBuilder(context);
      // A non-empty MIUI version name, or failing that a Smartisan version, selects the custom
      // RemoteViews layout; if both are empty the standard title-and-text builder is used.
      String name = TopWindowNotifier.getSystemProperty("ro.miui.ui.version.name");
      if (TextUtils.isEmpty(name)) {
        name = TopWindowNotifier.getSystemProperty("ro.smartisan.version");
      }
      DebugLog.error("getSystemProperty = "+name);
      if(TextUtils.isEmpty(name)){
        builder
                .setContentTitle(payload.title)
                .setContentText(payload.description)
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setPriority(0)
                .setOngoing(false)
                .setSmallIcon(R.drawable.transparent);

        // With a bitmap, it becomes the large icon and the small icon stays transparent; without
        // one, the app icon replaces the transparent small icon.
        if (bm != null) {
          builder.setLargeIcon(bm);
        } else {
          builder.setSmallIcon(R.drawable.icon);
        }
      }else{
        builder.setContent(buildRemoteViews(context,payload,bm))
                .setContentIntent(pendingIntent)
                .setWhen(System.currentTimeMillis())
                .setPriority(0)
                .setOngoing(false)
                .setSmallIcon(R.drawable.transparent);
      }
      builder.setDefaults(Notification.DEFAULT_SOUND);
      // Enables default sound and lights; setLights then requests a green light, 300 ms on and
      // 1000 ms off.
      builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS);
      builder.setAutoCancel(true);
      builder.setLights(Color.GREEN, 300, 1000);

      nm.notify(notifyId, builder.build());
      // Logs a tracking event carrying the payload's tracking key, or an empty string for a null
      // payload.
      DebugLog.logEventDetailed(
          context,
          2002,
          4170,
          "",
          "",
          0,
          payload == null ? "" : payload.trackingKey);

    } catch (Throwable ignore) {
    }
  }
}
