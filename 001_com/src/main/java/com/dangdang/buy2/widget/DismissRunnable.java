/*
 * Runnable that calls the HistorySearchView's dismiss listener, if one is set;
 * HistoryDeleteClickListener posts it 150 ms after removing a history entry's view.
 */
package com.dangdang.buy2.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DismissRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final HistorySearchView owner;

    DismissRunnable(HistorySearchView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 21180, new Class[0], Void.TYPE).isSupported && this.owner.dismissListener != null) {
            this.owner.dismissListener.onDismiss();
        }
    }
}
