/*
 * Completes a one-yuan list page load for PinTuanOneYuanActivity. A good response goes to
 * onDataLoaded, and a bad one shows the error layout and rolls back the page counter.
 */
package com.dangdang.buy2.pintuan;

import com.dangdang.buy2.pintuan.request.OneYuanListRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OneYuanDataCallback implements RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PinTuanOneYuanActivity activity;
    final OneYuanListRequest request;

    OneYuanDataCallback(PinTuanOneYuanActivity activity, OneYuanListRequest request) {
        this.activity = activity;
        this.request = request;
    }

    /**
     * The response is ignored unless the activity is alive. On failure the error layout shows and
     * pageNum is stepped back by one.
     */
    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17529, new Class[0], Void.TYPE).isSupported) {
            return;
        } else if (activity.isActivityAlive()) {
            if (request.checkResponse()) {
                // A passing check with a null response is dropped silently: no data is loaded, no
                // error layout is shown, and pageNum is not rolled back.
                if (request.response != null) {
                    activity.onDataLoaded(request.response);
                }
            } else {
                activity.visibleErrorLayout();
                // Undoes one page step. For example, a failed load at pageNum 3 leaves it at 2.
                activity.pageNum--;
            }
        }
    }
}
