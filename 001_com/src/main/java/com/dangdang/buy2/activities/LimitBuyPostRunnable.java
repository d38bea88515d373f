/*
 * Posted by LimitBuyDelayedCallback to finish a limited-buy page load. It re-enables loading more,
 * then sends message 101 to the activity's handler when the loader's response checks out, or
 * resets the load-more state when it does not.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LimitBuyPostRunnable implements Runnable {

  public static ChangeQuickRedirect changeQuickRedirect;

  final LimitBuyDelayedCallback parent;

  LimitBuyPostRunnable(LimitBuyDelayedCallback limitBuyDelayedCallback) {
    this.parent = limitBuyDelayedCallback;
  }

  @Override
  public final void run() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4064,
        new Class[0], Void.TYPE).isSupported) {
      this.parent.activity.canLoadMore = true;
      if (this.parent.activity.loader.checkResponseAndShowMsg(this.parent.activity)) {
        this.parent.activity.handler.sendEmptyMessage(101);
        // With attemptCount 0 or 1 an event is logged; at 2 or more nothing further happens.
        if (this.parent.attemptCount < 2) {
          DebugLog.logEvent(this.parent.activity, 1037, 5030, "", 0, 0);
          return;
        }
      } else {
        this.parent.activity.resetLoadMore();
      }
    }
  }
}
