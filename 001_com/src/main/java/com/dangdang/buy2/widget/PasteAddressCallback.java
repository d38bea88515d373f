/*
 * A Runnable that, when run, tells the PasteAddressView's listener that an address is ready; the
 * listener is looked up at run time.
 */
package com.dangdang.buy2.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description : 通知粘贴地址控件的监听器
 *
 */
public final class PasteAddressCallback implements Runnable {

    PasteAddressCallback(PasteAddressView addressView) {
        view = addressView;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    final PasteAddressView view;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 21752, new Class[0], Void.TYPE).isSupported){
            return;
        }
        // If no listener is set, running does nothing.
        if (view.listener != null)
            view.listener.onAddressReady();
    }
}
