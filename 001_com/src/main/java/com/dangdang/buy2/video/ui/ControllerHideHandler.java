/*
 * Handler tied to one VideoView that, after normal dispatch, hides the view's controller bar
 * whenever the message's what is 4000 (1000 * 4); VideoView.showController sends that message
 * either at once or 3000 ms later.
 */
package com.dangdang.buy2.video.ui;

import android.os.Handler;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ControllerHideHandler extends Handler {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VideoView view;

    ControllerHideHandler(VideoView view) {
        this.view = view;
    }

    @Override
    public final void dispatchMessage(android.os.Message msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 24350, new Class[]{android.os.Message.class}, Void.TYPE).isSupported) {
            return;
        }
        super.dispatchMessage(msg);
        if (msg.what == 1000 * 4)
            this.view.hideController();
    }
}
