/*
 * Runs on the activity's handler after a search request completes. It marks the request's data as
 * finished, dismisses the loading dialog, and then sends message 102, the code
 * CategoryFloatHandler uses to rebuild the child levels.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CategoryFloatRequestRunnable implements Runnable {
    final CategoryFloatRequestCallback owner;

    CategoryFloatRequestRunnable(CategoryFloatRequestCallback owner) {
        this.owner = owner;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2578, new Class[0], Void.TYPE).isSupported)
            return;
        // searchRequest is read from the activity when this runs, so if a newer request was
        // started in between, that newer request is the one marked finished.
        this.owner.owner.activity.searchRequest.setDataFinish(true);
        this.owner.owner.activity.dismissLoadingDialog();
        this.owner.owner.activity.handler.sendEmptyMessage(102);
    }


}
