/*
 * Copies the feed list from a finished TopFeedListRequest into the fragment's feedRecommends. It
 * then posts message 11 to the fragment's handler, so the handler sees the field already set.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.TopFeedListRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ExpressFloorCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LogisticsQueryFragment fragment;
    final TopFeedListRequest response;

    ExpressFloorCallback(LogisticsQueryFragment logisticsQueryFragment, TopFeedListRequest topFeedListRequest) {
        this.fragment = logisticsQueryFragment;
        this.response = topFeedListRequest;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10921, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // No checkResponse call comes first, so message 11 is posted whether or not the request
        // succeeded.
        this.fragment.feedRecommends = this.response.getFeedList();
        this.fragment.logisticsHandler.sendEmptyMessage(11);
    }
}
