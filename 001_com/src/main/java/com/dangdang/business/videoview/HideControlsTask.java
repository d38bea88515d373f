/*
 * Runs after the 3-second delay set in InteractiveView.onEnded and hands the hide request to the
 * owner's UiHandler as message 1, which fades the overlay only while playing.
 */
package com.dangdang.business.videoview;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HideControlsTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final InteractiveView owner;

    HideControlsTask(InteractiveView interactiveView) {
        this.owner = interactiveView;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1640, new Class[0], Void.TYPE).isSupported) {
            this.owner.messageHandler.obtainMessage(1).sendToTarget();
        }
    }
}
