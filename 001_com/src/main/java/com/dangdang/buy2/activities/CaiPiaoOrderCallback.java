/*
 * When the order request finishes, schedules CaiPiaoOrderRunnable on the activity's main looper,
 * so showOrderDetail runs on the main thread.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CaiPiaoOrderCallback implements ApiRequest2.RequestCallback {

  public static ChangeQuickRedirect changeQuickRedirect;
  final CaiPiaoOrderActivity activity;

  CaiPiaoOrderCallback(CaiPiaoOrderActivity paramCaiPiaoOrderActivity) {
    activity = paramCaiPiaoOrderActivity;
  }

  public final void callBack() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3655,
        new Class[0], Void.TYPE).isSupported)
      return;
    // A new Handler is created on each call and only routes the runnable to the main looper.
    new Handler(activity.getMainLooper()).post(new CaiPiaoOrderRunnable(this));
  }
}
