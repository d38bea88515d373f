/*
 * Runnable that tells the paste-address view's listener that editing has ended by calling
 * onEditingChanged(false). With no listener set, running it has no effect.
 */
package com.dangdang.buy2.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PasteAddressHideRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PasteAddressView addressView;

    PasteAddressHideRunnable(PasteAddressView view) {
        addressView = view;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25710, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (addressView.listener != null) {
            addressView.listener.onEditingChanged(false);
        }
    }
}
