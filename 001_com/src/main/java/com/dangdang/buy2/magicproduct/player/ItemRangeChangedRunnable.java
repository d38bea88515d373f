/*
 * Deferred task that MagicProductPresenter.updateSelection posts while the RecyclerView is
 * computing layout; when it runs, it tells the adapter that itemCount positions starting at
 * positionStart changed.
 */
package com.dangdang.buy2.magicproduct.player;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ItemRangeChangedRunnable implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    final int itemCount;
    final MagicProductPresenter presenter;
    final int positionStart;

    ItemRangeChangedRunnable(MagicProductPresenter magicProductPresenter, int positionStart, int itemCount) {
        presenter = magicProductPresenter;
        this.positionStart = positionStart;
        this.itemCount = itemCount;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18973, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Start and count are the values captured when the task was posted, but the adapter is
        // fetched from the presenter only now.
        presenter.getAdapter().notifyItemRangeChanged(this.positionStart, this.itemCount);
    }
}
