/*
 * Closes a SharePopupWindow2 through its dismissIfActive check; the popup's portrait dismiss posts
 * it with a 700 ms delay so the item exit animations can play before the window goes.
 */
package com.dangdang.business.share;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissRunnable implements Runnable {
    public static ChangeQuickRedirect redirect;
    final SharePopupWindow2 popup;

    DismissRunnable(SharePopupWindow2 popup) {
        this.popup = popup;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 2329, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        this.popup.dismissIfActive();
    }
}
