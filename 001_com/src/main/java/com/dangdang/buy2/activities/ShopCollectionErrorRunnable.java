/*
 * UI-thread step that runs when the shop-collection list load fails its response check; it
 * switches the activity to its error layout.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShopCollectionErrorRunnable implements Runnable {
    final ShopCollectionLoadCallback parent;

    ShopCollectionErrorRunnable(ShopCollectionLoadCallback parent) {
        this.parent = parent;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5471, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The activity is reached through the parent load callback, because this class holds no
        // reference of its own.
        this.parent.activity.visibleErrorLayout();
    }
}
