/*
 * UI-thread step of a shop-collection delete: when the response succeeded it removes the deleted
 * shop from the list and refreshes the adapter, and in every case it toasts the server message.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopCollectionDeleteRunnable implements Runnable {
    final ShopCollectionDeleteCallback parent;

    ShopCollectionDeleteRunnable(ShopCollectionDeleteCallback parent) {
        this.parent = parent;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5474, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.parent.response.isSucceeded()) {
            // The removal uses activity.position, so that field must still point at the item the
            // delete was sent for.
            this.parent.activity.collections.remove(this.parent.activity.position);
            this.parent.activity.adapter.notifyDataSetChanged();
        }
        ToastManager.getInstance(this.parent.activity.context).showText(this.parent.response.getMessage());
    }
}
