/*
 * Runs on the UI thread, posted by SelfReturnLoadCallback after a successful response, and applies
 * the loaded return items to SelfReturnActivity. It hides the loading view, gives the items to the
 * adapter, advances the page index and updates the footer count.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SelfReturnUpdateRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SelfReturnLoadCallback callback;

    SelfReturnUpdateRunnable(SelfReturnLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6445, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.callback.activity.loadingView.setVisibility(View.GONE);
        // With a null item list, the adapter, page index and footer stay unchanged, but the
        // loading view is still hidden and the access$12100 call below still runs.
        if (this.callback.activity.returnRequest.getItems() != null) {
            this.callback.activity.adapter.setData(this.callback.activity.returnRequest.getItems(), 0);
            this.callback.activity.adapter.notifyDataSetChanged();
            // pageIndex goes up by one for each load that returns a non-null list.
            this.callback.activity.pageIndex++;
            this.callback.activity.listFooter.setLoadedCount(this.callback.activity.returnRequest.getItems().size());
        }
        SelfReturnActivity.access$12100(this.callback.activity);
    }
}
