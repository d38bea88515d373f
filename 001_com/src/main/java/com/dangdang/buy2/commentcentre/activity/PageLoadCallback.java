/*
 * Receives the response of a ToBeEvaluatedRequest sent by PageLoader and forwards it to the
 * loader's CommentDataListener. A valid response delivers the paged result and any other response
 * reports a failure.
 */
package com.dangdang.buy2.commentcentre.activity;

import com.dangdang.buy2.commentcentre.request.ToBeEvaluatedRequest;
import com.dangdang.request.ApiRequest.RequestCallback2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PageLoadCallback implements RequestCallback2 {
    /** Robust patch redirect. */
    public static ChangeQuickRedirect patchRedirect;

    final PageLoader loader;
    final ToBeEvaluatedRequest request;

    PageLoadCallback(PageLoader loader, ToBeEvaluatedRequest request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 9669, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Results are ignored once the activity is no longer active
        if (this.loader.activity.isUIActive()) {
            // checkResponse picks between the two outcomes. The return stops onLoadFailed from
            // also firing after a successful delivery.
            if (this.request.checkResponse()) {
                this.loader.listener.onDataLoaded(this.request.pagedResult);
                return;
            }
            this.loader.listener.onLoadFailed();
        }
    }
}
