/*
 * Handles the response for one page of red-paper history. It clears the loading state and the
 * error layout, then on success stores the page model and hands the list and page number to
 * showPage. The page number decides whether a failure shows the error layout.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.RedPaperResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RedPaperHistoryCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RedPaperHistoryActivity activity;

    final int page;
    final RedPaperResponse response;
    RedPaperHistoryCallback(RedPaperHistoryActivity recommendInfoActivity, RedPaperResponse response, int i) {
        this.activity = recommendInfoActivity;
        this.response = response;
        this.page = i;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6302, new Class[0], void.class).isSupported) {
            return;
        }
    	// Loading and error state are reset before the check, so success and failure both start
    	// from a clear screen.
    	RedPaperHistoryActivity.clearLoading(activity);
        activity.dismissErrorLayout();
        if (this.response.checkResponse()) {
            activity.pageModel = this.response.pageModel;
            RedPaperHistoryActivity.showPage(activity, this.response.redPaperList, this.page);
        } else if(page == 1){
       	 activity.visibleErrorLayout();
        }
    }
}
