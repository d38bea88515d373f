/*
 * Receives a recommendation search response for the logistics screen. It logs the response's page
 * trace, stores the list on the fragment and signals the fragment's handler.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.buy2.recommend.request.QuerySearchRequest;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LogisticsRecommendCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect quickRedirect;
    final LogisticsQueryFragmentB fragment;
    final QuerySearchRequest response;

    LogisticsRecommendCallback(LogisticsQueryFragmentB owner, QuerySearchRequest response) {
        this.fragment = owner;
        this.response = response;
    }

    @Override
    public final void callBack() {
        // Unlike the report callback, this one does not call checkResponse: it proceeds whenever
        // the activity is still alive and the list is non-empty.
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 10969, new Class[0], Void.TYPE).isSupported && !this.fragment.isActivityFinishing() && !ListUtils.isEmpty(this.response.getRecommendList())) {
            // The event is logged with the response-wide page trace, not a per-item trace.
            DebugLog.logEventDetailed(this.fragment.getContext(), 1035, 6403, "", "", 0, this.response.getPageTrace());
            // The list is stored before message 10 is sent, so the handler reads the fresh items.
            this.fragment.recommendItems = this.response.getRecommendList();
            this.fragment.handler.sendEmptyMessage(10);
        }
    }
}
