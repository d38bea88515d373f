/*
 * Receives the reply to the self-return order request. A good response schedules
 * SelfReturnRefreshTask on the UI thread. A failed one shows the error layout and ends the list
 * load with zero items.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SelfReturnResponseCallback implements RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final SelfReturnActivity activity;
    SelfReturnResponseCallback(SelfReturnActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5312, new Class[0], Void.TYPE).isSupported)
            return;

        // requestTask is the activity's shared request, and SelfReturnRefreshTask reads its orders
        // from it later.
        if (this.activity.requestTask.checkResponse()) {
            this.activity.runOnUiThread(new SelfReturnRefreshTask(this));
        } else {
            activity.visibleErrorLayout(R.string.server_unable03, R.drawable.loading_error03);
            activity.listView.onLoadComplete(0);
        }
    }
}
