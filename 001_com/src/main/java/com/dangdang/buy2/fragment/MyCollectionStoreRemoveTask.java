/*
 * UI-thread step after a remove-shop reply: it drops the selected shop from the fragment's list,
 * refreshes the adapter and shows the server message.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyCollectionStoreRemoveTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MyCollectionStoreRemoveCallback callback;

    MyCollectionStoreRemoveTask(MyCollectionStoreRemoveCallback myCollectionStoreRemoveCallback) {
        this.callback = myCollectionStoreRemoveCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11065, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The list changes only when isSuccess is true, and the entry removed is the one at the
        // fragment's selectedIndex.
        if (this.callback.response.isSuccess()) {
            this.callback.fragment.shops.remove(this.callback.fragment.selectedIndex);
            this.callback.fragment.adapter.notifyDataSetChanged();
        }
        // The toast appears on both outcomes, so the user sees the server message either way.
        ToastManager.getInstance(this.callback.fragment.mContext).show(this.callback.response.getMessage());
    }
}
