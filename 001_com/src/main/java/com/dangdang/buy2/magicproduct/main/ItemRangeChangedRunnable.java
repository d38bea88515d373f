/*
 * Defers a range refresh: when run() executes, it tells the presenter's adapter that itemCount
 * rows from startPosition changed, unless a PatchProxy patch handles the call. The presenter posts
 * this Runnable instead of notifying directly while RecyclerView is computing a layout.
 */
package com.dangdang.buy2.magicproduct.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ItemRangeChangedRunnable implements Runnable {
    final MagicProductPresenter presenter;
    final int startPosition;
    final int itemCount;

    public static ChangeQuickRedirect patchRedirect;

    ItemRangeChangedRunnable(MagicProductPresenter presenter, int startPosition, int itemCount) {
        this.presenter = presenter;
        this.startPosition = startPosition;
        this.itemCount = itemCount;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16056, new Class[0],
                Void.TYPE).isSupported) {
            this.presenter.getAdapter().notifyItemRangeChanged(this.startPosition, this.itemCount);
        }
    }
}
