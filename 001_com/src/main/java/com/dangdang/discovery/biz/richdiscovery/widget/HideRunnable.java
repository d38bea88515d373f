/*
 * Posted by HideControl 3000 ms after the controls were last shown. When it runs, it sends message
 * 1 (MSG_HIDE) to the control's HideHandler, which makes both control bars INVISIBLE.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class HideRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDetailVideoView.HideControl control;

    HideRunnable(RichDetailVideoView.HideControl control) {
        this.control = control;
    }

    @Override
    public void run() {
      if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33304, new Class[0], Void.TYPE).isSupported) {
        return;
      }
      control.mHideHandler.obtainMessage(1).sendToTarget();
    }
}
