/*
 * Defers a single-row refresh: run() calls notifyItemChanged on the presenter's current adapter
 * for the stored position, unless a PatchProxy patch handles the call first.
 */
package com.dangdang.buy2.magicproduct.main;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ItemChangedRunnable implements Runnable {
    final MagicProductPresenter presenter;
    final int position;

    public static ChangeQuickRedirect patchRedirect;

    ItemChangedRunnable(MagicProductPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16055, new Class[0],
                Void.TYPE).isSupported) {
            // The adapter is read when run() executes, not when the Runnable is posted, so it is
            // whatever setAdapter last stored.
            this.presenter.getAdapter().notifyItemChanged(this.position);
        }
    }
}
