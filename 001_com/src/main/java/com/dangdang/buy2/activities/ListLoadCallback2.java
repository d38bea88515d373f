/*
 * Reply handler for the activity's pageRequest. On a passing response it posts ListUpdateTask to
 * fill the order list; otherwise it shows the error layout with a server error text and image.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ListLoadCallback2 implements RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RXListActivity activity;

    ListLoadCallback2(RXListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5049, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.activity.pageRequest.checkResponse()) {
            // The list update goes through runOnUiThread, so the adapter and view changes happen
            // on the UI thread.
            this.activity.runOnUiThread(new ListUpdateTask(this));
            return;
        }
        // On failure, autoListView is hidden before the error layout shows.
        if (this.activity.autoListView.getVisibility() == View.VISIBLE) {
            this.activity.autoListView.setVisibility(View.GONE);
        }
        this.activity.visibleErrorLayout(R.string.server_unable03, R.drawable.loading_error03);
    }
}
