/*
 * Main-thread task that shows the in-app popup for a push message with no image. PushNotifier
 * posts it when the message has no icon URL, after the system notification has already been sent.
 * It passes the stored context and payload to TopWindowNotifier with a null bitmap.
 */
package com.dangdang.buy2.push.handler;

import android.content.Context;

import com.dangdang.model.PushMessage;
import com.dangdang.buy2.receiver.TopWindowNotifier;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShowNotificationRunnable implements Runnable {
  public static ChangeQuickRedirect changeQuickRedirect;

  final PushNotifier notifier;
  final Context      context;
  final PushMessage  payload;
  
  ShowNotificationRunnable(PushNotifier notifier, Context context, PushMessage payload) {
    this.notifier = notifier;
    this.context = context;
    this.payload = payload;
  }

  @Override
  public final void run() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18389, new Class[0], void.class)
        .isSupported) {
      return;
    }
    TopWindowNotifier.getInstance().show(this.context, this.payload, null);
  }
}
