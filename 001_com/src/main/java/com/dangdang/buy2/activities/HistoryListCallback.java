/*
 * Handles the clear-history response. When checkResponseAndShowMsg passes, it resets the
 * activity's history state, empties feedList, notifies the adapter, removes the footer if present
 * and shows the empty view. Otherwise it shows the error layout and leaves the list as it was.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.dangdang.request.CommunityHistoryRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HistoryListCallback implements RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommunityHistoryActivity activity;
    final CommunityHistoryRequest response;

    HistoryListCallback(CommunityHistoryActivity activity, CommunityHistoryRequest response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3949, new Class[0], Void.TYPE).isSupported) return;

        if (this.response.checkResponseAndShowMsg()) {
            CommunityHistoryActivity.resetHistory(this.activity);
            this.activity.feedList.clear();
            // The adapter is notified after the list is cleared, so it stops showing rows for the
            // removed items.
            this.activity.adapter.notifyDataSetChanged();
            if (this.activity.adapter.hasFooterView()) {
                this.activity.adapter.removeFooterView();
            }
            this.activity.showEmptyView();
            return;
        }
        this.activity.visibleErrorLayout();
    }
}
