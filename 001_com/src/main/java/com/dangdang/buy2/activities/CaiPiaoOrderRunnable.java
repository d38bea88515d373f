package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CaiPiaoOrderRunnable implements Runnable {

  public static ChangeQuickRedirect changeQuickRedirect;
  final CaiPiaoOrderCallback parent;

  CaiPiaoOrderRunnable(CaiPiaoOrderCallback paramCaiPiaoOrderCallback) {
    parent = paramCaiPiaoOrderCallback;
  }

  public final void run() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3656,
        new Class[0], Void.TYPE).isSupported)
      return;
    // Reached from the main looper post in CaiPiaoOrderCallback. It hands over to the activity
    // through showOrderDetail.
    this.parent.activity.showOrderDetail();
  }
}
