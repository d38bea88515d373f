/*
 * Takes down a FloatingImageTip. Because dispatchMessage itself is overridden, every message or
 * posted task sent to this handler removes the tip's image from the window if it is still
 * attached. It then clears showing so show can display the tip again.
 */
package com.dangdang.buy2.widget;

import android.os.Handler;
import android.os.Message;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class FloatingTipHandler extends Handler {

    public static ChangeQuickRedirect patchRedirect;
    final FloatingImageTip owner;

    FloatingTipHandler(FloatingImageTip floatingImageTip) {
        this.owner = floatingImageTip;
    }

    @Override
    public final void dispatchMessage(Message message) {
        if (PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 21065, new Class[]{Message.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.owner.imageView.getParent() != null) {
            this.owner.windowManager.removeView(this.owner.imageView);
        }
        this.owner.showing = false;
    }

}
