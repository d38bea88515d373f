/*
 * A runnable that sends message 1 to the owning view's animHandler, so the work runs on that
 * handler's thread and not the caller's.
 */
package com.dangdang.business.videoview;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 向处理器发送消息 1
 * 
 */
public final class DiscoveryMessageRunnable implements Runnable {
  public static ChangeQuickRedirect patchRedirect;
  final DiscoveryInteractiveView view;

  DiscoveryMessageRunnable(DiscoveryInteractiveView discoveryInteractiveView) {
    this.view = discoveryInteractiveView;
  }

  @Override
  public final void run() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2618, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // obtainMessage takes a pooled Message whose what is 1, and sendToTarget queues it on
    // animHandler.
    this.view.animHandler.obtainMessage(1).sendToTarget();
  }
}
