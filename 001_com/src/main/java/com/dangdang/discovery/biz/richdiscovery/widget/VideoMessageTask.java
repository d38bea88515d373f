/*
 * Runnable that posts message code 1 to the hideHandler of a RichDetailVideoView.ControlsHider.
 * obtainMessage binds the message to that handler and sendToTarget queues it, so the message is
 * handled later on the handler's thread rather than inside run.
 */
package com.dangdang.discovery.biz.richdiscovery.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoMessageTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDetailVideoView.ControlsHider handler;

    VideoMessageTask(RichDetailVideoView.ControlsHider controlsHider) {
        handler = controlsHider;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 28448, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.handler.hideHandler.obtainMessage(1).sendToTarget();
    }
}
