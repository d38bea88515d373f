/*
 * Runs on the handler that LoadingDismissCallback posts it to and finishes the hot-word request on
 * the search screen. It reaches SearchActivity through the callback's activity field.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LoadingDismissRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LoadingDismissCallback callback;

    LoadingDismissRunnable(LoadingDismissCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6387, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The dialog is dismissed whatever the response. Message 104 is sent only when
        // hotWordRequest exists and checkResponseAndShowMsg returns true.
        this.callback.activity.dismissLoadingDialog();
        // The && short-circuits, so a null hotWordRequest never reaches checkResponseAndShowMsg.
        // That method gets the activity as its argument.
        if (this.callback.activity.hotWordRequest != null && this.callback.activity.hotWordRequest.checkResponseAndShowMsg(this.callback.activity)) {
            this.callback.activity.handler.sendEmptyMessage(104);
        }
    }
}
