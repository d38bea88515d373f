/*
 * When the success-page request finishes, posts CaiPiaoSuccessRunnable to the activity's main
 * looper, so showOrderInfo runs on the main thread whichever thread delivered the callback.
 */
package com.dangdang.buy2.activities;

import android.os.Handler;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CaiPiaoSuccessCallback implements ApiRequest2.RequestCallback {

  public static ChangeQuickRedirect changeQuickRedirect;
  final CaiPiaoSuccessActivity activity;

  CaiPiaoSuccessCallback(CaiPiaoSuccessActivity paramCaiPiaoSuccessActivity) {
    this.activity = paramCaiPiaoSuccessActivity;
  }

  public final void callBack() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3664,
            new Class[0], Void.TYPE).isSupported)
      return;
    // If PatchProxy reports the call as supported, the post is skipped entirely.
    new Handler(this.activity.getMainLooper()).post(new CaiPiaoSuccessRunnable(this));
  }
}
