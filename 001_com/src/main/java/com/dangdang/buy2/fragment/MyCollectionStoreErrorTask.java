/*
 * Runnable that MyCollectionStoreLoadCallback posts to the UI thread when the shop list request
 * fails with any error code other than 480.
 */
package com.dangdang.buy2.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyCollectionStoreErrorTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MyCollectionStoreLoadCallback callback;

    MyCollectionStoreErrorTask(MyCollectionStoreLoadCallback myCollectionStoreLoadCallback) {
        this.callback = myCollectionStoreLoadCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11063, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The fragment's callback is optional; when it is set, it is told the load was cancelled
        // through onCancel.
        if (this.callback.fragment.callback != null) {
            this.callback.fragment.callback.onCancel();
        }
    }
}
