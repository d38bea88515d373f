/*
 * Applies a finished delete on the UI thread. It removes the row at the fragment's
 * selectedPosition only when the model reports isDeleted, refreshes the adapter, and in both cases
 * toasts the model's message.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyCollectionDeleteSuccessRunnable implements Runnable {
    /**
     * the callback
     */
    final MyCollectionDeleteCallback callback;

    /**
     * construtor of MyCollectionDeleteSuccessRunnable
     */
    MyCollectionDeleteSuccessRunnable(MyCollectionDeleteCallback callback) {
        this.callback = callback;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 13015,
                new Class[]{}, void.class).isSupported){
            return;
        }
        if (this.callback.model.isDeleted()) {
            // selectedPosition is the index MyCollectionItemClickListener stores on item click;
            // the removal relies on it still naming the deleted row.
            this.callback.fragment.storeList.remove(this.callback.fragment.selectedPosition);
            // The adapter must be told, or the list keeps drawing the removed row.
            this.callback.fragment.storeAdapter.notifyDataSetChanged();
        }

        ToastManager.getInstance(((MyCollectionStoreFragment) callback.fragment).mContext).show(this.callback.model.getMessage());
    }
}
