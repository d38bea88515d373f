package com.dangdang.buy2.widget;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.CmsTabPageRequest;

/**
 * Hands the layout of a loaded tab page to the view. Without a parsed response it hands on null,
 * which clears the tab's items.
 */
public final class TabPageCallback implements ApiRequest.RequestCallback2 {
    final CmsWebView webView;
    final CmsTabPageRequest request;
    final int index;
    final boolean loadMore;

    TabPageCallback(CmsWebView webView, CmsTabPageRequest request, int index, boolean loadMore) {
        this.webView = webView;
        this.request = request;
        this.index = index;
        this.loadMore = loadMore;
    }

    @Override
    public final void callBack() {
        this.webView.onTabPageLoaded(this.request.getLayout(), this.index, this.loadMore);
    }
}
