/*
 * Applies a good store-list reply on the UI thread. It notifies loadStateListener, then replaces
 * storeList with the model's stores, or clears it when there are none. It sets emptyView and
 * isEmpty to match, refreshes the adapter and finally reports isEmpty to emptyStateListener.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyCollectionLoadSuccessRunnable implements Runnable {
    /**
     * the callback
     */
    final MyCollectionLoadCallback callback;

    /**
     * construtor of MyCollectionLoadSuccessRunnable
     */
    MyCollectionLoadSuccessRunnable(MyCollectionLoadCallback callback) {
        this.callback = callback;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13011,
                new Class[]{}, void.class).isSupported) {
            return;
        }
        if (this.callback.fragment.loadStateListener != null) {
            this.callback.fragment.loadStateListener.onLoadSuccess();
        }
        // An empty reply still clears storeList, so rows from an earlier load do not stay on
        // screen.
        if (this.callback.model.getStores().isEmpty()) {
            this.callback.fragment.emptyView.setVisibility(View.VISIBLE);
            this.callback.fragment.isEmpty = true;
            this.callback.fragment.storeList.clear();
            this.callback.fragment.storeAdapter.notifyDataSetChanged();
        } else {
            this.callback.fragment.emptyView.setVisibility(View.GONE);
            this.callback.fragment.isEmpty = false;
            // Clearing before addAll makes the reply replace the list rather than extend it; for
            // example, 3 old stores and a reply of 2 leave 2.
            this.callback.fragment.storeList.clear();
            this.callback.fragment.storeList.addAll(this.callback.model.getStores());
            this.callback.fragment.storeAdapter.notifyDataSetChanged();
        }
        // isEmpty is set in both branches above, so the listener always receives the state of this
        // reply.
        if (this.callback.fragment.emptyStateListener != null) {
            this.callback.fragment.emptyStateListener.onEmptyStateChanged(((MyCollectionStoreFragment) callback.fragment).isEmpty);
        }
    }
}
