/*
 * Request callback for the limited-buy page that posts LimitBuyPostRunnable to the activity's
 * handler, so the result is processed on that handler's looper, carrying the attempt count given
 * at construction.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LimitBuyDelayedCallback implements ApiRequest.RequestCallback2 {

  public static ChangeQuickRedirect changeQuickRedirect;

  final NewLimitBuyActivity activity;

  /**
   * Read by LimitBuyPostRunnable, which logs an event only while this value is below 2.
   */
  final int attemptCount;

  LimitBuyDelayedCallback(NewLimitBuyActivity newLimitBuyActivity, int i) {
    this.activity = newLimitBuyActivity;
    this.attemptCount = i;
  }

  @Override
  public final void callBack() {
    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4063,
        new Class[0], Void.TYPE).isSupported) {
      this.activity.handler.post(new LimitBuyPostRunnable(this));
    }
  }
}
