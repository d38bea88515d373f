/*
 * UI-thread step after a successful collected-shops reply. It notifies the fragment's optional
 * callback, replaces the shop list with the reply or clears it, and then reports the fragment's
 * loading flag to the edit-mode listener.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyCollectionStoreUpdateTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MyCollectionStoreLoadCallback callback;

    MyCollectionStoreUpdateTask(MyCollectionStoreLoadCallback myCollectionStoreLoadCallback) {
        this.callback = myCollectionStoreLoadCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11061, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // onAction is called before the list changes, whatever the reply holds.
        if (this.callback.fragment.callback != null) {
            this.callback.fragment.callback.onAction();
        }
        // An empty reply clears the shops and shows the empty mask.
        if (this.callback.response.getCollections().isEmpty()) {
            this.callback.fragment.emptyMaskView.setVisibility(View.VISIBLE);
            // An empty reply sets loading to true and a non-empty one sets it to false;
            // onEditModeChanged receives that value below.
            this.callback.fragment.loading = true;
            this.callback.fragment.shops.clear();
            this.callback.fragment.adapter.notifyDataSetChanged();
        } else {
            this.callback.fragment.emptyMaskView.setVisibility(View.GONE);
            this.callback.fragment.loading = false;
            this.callback.fragment.shops.clear();
            // Clearing before addAll makes the list exactly the reply, so repeated loads never
            // duplicate shops.
            this.callback.fragment.shops.addAll(this.callback.response.getCollections());
            this.callback.fragment.adapter.notifyDataSetChanged();
        }
        if (this.callback.fragment.listener != null) {
            this.callback.fragment.listener.onEditModeChanged(this.callback.fragment.loading);
        }
    }
}
