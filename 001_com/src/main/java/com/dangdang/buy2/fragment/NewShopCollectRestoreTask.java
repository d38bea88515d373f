/*
 * UI task that puts the shop-collection list back at a saved scroll position and offset, then
 * clears the saved values.
 */
package com.dangdang.buy2.fragment;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NewShopCollectRestoreTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NewShopCollectFragment fragment;

    NewShopCollectRestoreTask(NewShopCollectFragment newShopCollectFragment) {
        this.fragment = newShopCollectFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11125, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The saved position is applied only when a layout manager exists and the position is
        // below its item count: position 25 with 20 items is skipped.
        if (this.fragment.layoutManager != null && this.fragment.scrollPosition < this.fragment.layoutManager.getItemCount()) {
            this.fragment.layoutManager.scrollToPositionWithOffset(this.fragment.scrollPosition, this.fragment.scrollOffset);
        }
        // The saved values are reset whether or not the scroll happened.
        this.fragment.scrollPosition = -1;
        this.fragment.scrollOffset = 0;
    }
}
