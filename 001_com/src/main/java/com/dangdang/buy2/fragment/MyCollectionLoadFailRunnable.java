/*
 * Runs on the UI thread after a rejected store-list load and reports the failure to the fragment's
 * loadStateListener, if one is set.
 */
package com.dangdang.buy2.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyCollectionLoadFailRunnable implements Runnable {
    /**
     * the callback
     */
    final MyCollectionLoadCallback callback;

    /**
     * construtor of MyCollectionLoadFailRunnable
     */
    MyCollectionLoadFailRunnable(MyCollectionLoadCallback callback) {
        this.callback = callback;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13013,
                new Class[]{}, void.class).isSupported) {
            return;
        }
        // The listener is optional; with none registered, the failure reaches no one and the list
        // stays as it was.
        if (this.callback.fragment.loadStateListener != null) {
            this.callback.fragment.loadStateListener.onLoadFailed();
        }
    }
}
