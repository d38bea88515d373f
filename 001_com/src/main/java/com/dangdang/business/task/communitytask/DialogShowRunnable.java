/*
 * Shows the fragment's prepared dialog when posted with a delay. It reads the dialog field only
 * when it runs, so it shows whichever dialog the fragment built last.
 */
package com.dangdang.business.task.communitytask;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DialogShowRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final TaskCompleteFragment fragment;

    DialogShowRunnable(TaskCompleteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1523, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        fragment.dialog.show();
    }
}
