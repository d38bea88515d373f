package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CaiPiaoSuccessRunnable implements Runnable {

  public static ChangeQuickRedirect changeQuickRedirect;
  final CaiPiaoSuccessCallback parent;

  CaiPiaoSuccessRunnable(CaiPiaoSuccessCallback paramCaiPiaoSuccessCallback) {
    this.parent = paramCaiPiaoSuccessCallback;
  }

  public final void run() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3665,
            new Class[0], Void.TYPE).isSupported)
      return;
    // Reached from the main looper post in CaiPiaoSuccessCallback. It hands over to the activity
    // through showOrderInfo.
    this.parent.activity.showOrderInfo();
  }
}
