/*
 * Runnable posted by SeckillSessionCallback to select the fragment's current session tab after the
 * tabs are rebuilt.
 */
package com.dangdang.buy2.secondkill.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SeckillPageSelectRunnable implements Runnable {


    public static ChangeQuickRedirect patchRedirect;
    final SeckillSessionCallback callback;

    SeckillPageSelectRunnable(SeckillSessionCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 22521, new Class[0], Void.TYPE).isSupported)
            return;
        // The tab adapter may be null, and then nothing is selected.
        if (callback.fragment.tabAdapter != null) {
            // selectedPage is read when the runnable runs, not when it is posted, so a change made
            // in between is what gets selected.
            callback.fragment.tabAdapter.selectTab(callback.fragment.selectedPage, true);
        }
    }
}
