/*
 * Deferred task that MagicProductPresenter.selectTab posts while the RecyclerView is computing
 * layout; when it runs, it tells the presenter's adapter that one position changed.
 */
package com.dangdang.buy2.magicproduct.player;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ItemChangedRunnable implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    final MagicProductPresenter presenter;
    final int position;

    ItemChangedRunnable(MagicProductPresenter magicProductPresenter, int position) {
        presenter = magicProductPresenter;
        this.position = position;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 18972, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The adapter is looked up when the task runs, not when it is created.
        this.presenter.getAdapter().notifyItemChanged(this.position);
    }
}
