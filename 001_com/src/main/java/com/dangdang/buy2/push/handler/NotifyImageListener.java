/*
 * Image-load callback that finishes a deferred push notification once its icon bitmap arrives. On
 * success it shows the system notification with the bitmap, then posts a ShowBitmapRunnable to the
 * notifier's main-thread handler for the in-app popup. Failed or cancelled loads show neither.
 */
package com.dangdang.buy2.push.handler;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.dangdang.model.PushMessage;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NotifyImageListener implements ImageLoadingListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  final PushNotifier notifier;
  final Context      context;
  final PushMessage  payload;
  
  NotifyImageListener(PushNotifier notifier, Context context, PushMessage payload) {
    this.notifier = notifier;
    this.context = context;
    this.payload = payload;
  }
  
  @Override
  public final void onLoadingComplete(String url, View v, Bitmap bm) {
    if (PatchProxy.proxy(new Object[]{url, v, bm}, this, changeQuickRedirect, false, 18387,
        new Class[]{String.class, View.class, Bitmap.class}, void.class).isSupported) {
      return;
    }
    this.notifier.sendNotification(this.context, this.payload, bm);
    // Posted rather than called directly, so the popup is shown on the main looper whatever thread
    // delivers this callback.
    this.notifier.mainHandler.post(new ShowBitmapRunnable(this, bm));
  }

  @Override
  public final void onLoadingStarted(String url, View v) {
  }

  @Override
  public final void onLoadingFailed(String url, View v, FailReason reason) {
  }

  @Override
  public final void onLoadingCancelled(String url, View v) {
  }
}
