package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Posted work that calls back into the activity held by the PublishBookScrollListener owner. It
 * does nothing when the patch redirect handles run().
 */
public final class PublishBookRefreshRunnable implements Runnable {
    public static ChangeQuickRedirect patchRedirect;
    final PublishBookScrollListener parent;

    PublishBookRefreshRunnable(PublishBookScrollListener owner) {
        this.parent = owner;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6093, new Class[0], Void.TYPE).isSupported) {
            PublishBookDetailActivity.loadComments(this.parent.activity);
        }
    }
}
