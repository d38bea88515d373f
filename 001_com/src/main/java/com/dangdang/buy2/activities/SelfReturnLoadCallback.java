/*
 * Completion callback for SelfReturnActivity's returnRequest. A valid response hands the list
 * update to a SelfReturnUpdateRunnable on the UI thread. An invalid one shows the error layout and
 * tells the footer that zero items were loaded.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SelfReturnLoadCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SelfReturnActivity activity;

    SelfReturnLoadCallback(SelfReturnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6444, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.activity.returnRequest.checkResponse()) {
            this.activity.runOnUiThread(new SelfReturnUpdateRunnable(this));
            // The success path returns right after posting, so the error path below runs only when
            // checkResponse fails.
            return;
        }
        this.activity.visibleErrorLayout(R.string.server_unable03, R.drawable.loading_error03);
        this.activity.listFooter.setLoadedCount(0);
    }
}
