/*
 * Runs on the UI thread after a successful self-return request and copies the orders into the
 * list. It replaces the adapter's orders, redraws, advances the page counter and reports the load
 * as complete, then checks the empty view.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SelfReturnRefreshTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SelfReturnResponseCallback parent;
    SelfReturnRefreshTask(SelfReturnResponseCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5313, new Class[0], Void.TYPE).isSupported)
            return;

        // The error layout is hidden even when no list came back.
        this.parent.activity.loadErrorLayout.setVisibility(View.GONE);
        // pageIndex grows by one only when orders came back. For example, a list of 10 orders
        // moves pageIndex up by one and reports 10 to onLoadComplete.
        if (this.parent.activity.requestTask.getOrders() != null) {
            this.parent.activity.adapter.replaceOrders(this.parent.activity.requestTask.getOrders(), 0);
            this.parent.activity.adapter.notifyDataSetChanged();
            this.parent.activity.pageIndex += 1;
            this.parent.activity.listView.onLoadComplete(this.parent.activity.requestTask.getOrders().size());
        }
        // The empty-view check runs in both cases, after any adapter update.
        this.parent.activity.showEmptyViewIfNeeded();
    }
}
