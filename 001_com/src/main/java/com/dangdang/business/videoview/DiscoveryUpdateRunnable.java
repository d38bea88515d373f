/*
 * A runnable that refreshes the owning view's seekBar through
 * DiscoveryInteractiveView.updateProgress each time it runs, for example when posted to a handler.
 */
package com.dangdang.business.videoview;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 *
 * 刷新进度条
 * 
 */
public final class DiscoveryUpdateRunnable implements Runnable {
  public static ChangeQuickRedirect patchRedirect;
  final DiscoveryInteractiveView view;

  DiscoveryUpdateRunnable(DiscoveryInteractiveView discoveryInteractiveView) {
    this.view = discoveryInteractiveView;
  }

  @Override
  public final void run() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2617, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // The seekBar field is read when the runnable runs, not when it is built, so a replaced bar is
    // picked up.
    DiscoveryInteractiveView.updateProgress(this.view, this.view.seekBar);
  }
}
