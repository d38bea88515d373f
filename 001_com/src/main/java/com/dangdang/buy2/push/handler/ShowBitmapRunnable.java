/*
 * Main-thread task that shows the in-app popup for a push message with its loaded icon bitmap. It
 * reads the context and payload from the NotifyImageListener that created it and passes them with
 * the bitmap to TopWindowNotifier.
 */
package com.dangdang.buy2.push.handler;

import android.graphics.Bitmap;

import com.dangdang.buy2.receiver.TopWindowNotifier;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShowBitmapRunnable implements Runnable {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  final NotifyImageListener listener;
  final Bitmap              bitmap;
  
  ShowBitmapRunnable(NotifyImageListener listener, Bitmap bitmap) {
    this.listener = listener;
    this.bitmap = bitmap;
  }
  
  @Override
  public final void run() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18388, new Class[0], void.class)
        .isSupported) {
      return;
    }
    TopWindowNotifier.getInstance().show(
        this.listener.context, this.listener.payload, this.bitmap);
  }
}
