/*
 * Applies the result of one feed page request to NewDiscoveryActivity. It first clears the loading
 * state, then, on a valid response, either replaces the list (append false) or adds to it, updates
 * the footer from whether more pages remain, and advances pageIndex. An empty or failed response
 * shows an error layout only when the list was being replaced, so a failed load-more leaves the
 * items already shown.
 */
package com.dangdang.discovery.biz.home.activity;

import com.dangdang.business.model.FeedInfo;
import com.dangdang.business.praise.FeedResult;
import com.dangdang.discovery.R;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Feed display.
 */
public final class FeedLoadCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;

    final NewDiscoveryActivity activity;
    final FeedResult result;
    /**
     * True adds this page after the current items; false replaces them and allows the error
     * layout.
     */
    final boolean append;
    /**
     * When true, the list is moved back to the top after its items are set.
     */
    final boolean scrollToTop;

    FeedLoadCallback(NewDiscoveryActivity activity, FeedResult result, boolean append, boolean scrollToTop) {
        this.activity = activity;
        this.result = result;
        this.append = append;
        this.scrollToTop = scrollToTop;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 31051, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reset before the response is inspected, so both hasMore and loadingMore stay false on
        // every failure path and no further page is requested.
        this.activity.dismissErrorLayout();
        this.activity.coverView.setVisibility(8);
        this.activity.hasMore = false;
        this.activity.loadingMore = false;
        if (this.result.checkResponse()) {
            this.activity.showTitleInfo(this.result.getExtraInfo());
            List<FeedInfo> infos = this.result.getFeeds();
            // An empty page while appending returns quietly: the footer text and pageIndex are not
            // touched.
            if (infos == null || infos.isEmpty()) {
                if (!append) {
                    this.activity.visibleErrorLayout(R.string.server_unable03, R.drawable.loading_error03);
                    return;
                }
                return;
            }
            if (!append) {
                // Called before replaceAll, so whatever it does runs ahead of the new items.
                NewDiscoveryActivity.access$14400(this.activity);
                this.activity.discoveryAdapter.replaceAll(infos);
                this.activity.onFeedsReplaced(infos);
            } else {
                this.activity.discoveryAdapter.addAll(infos);
            }
            if (scrollToTop) {
                NewDiscoveryActivity.access$14600(this.activity);
            }
            // Compared before the increment below: with pageIndex 1 and a page count of 3, hasMore
            // is true, the footer says loading, and pageIndex becomes 2; at pageIndex 3 hasMore is
            // false and the footer says there is no more.
            this.activity.hasMore = this.activity.pageIndex < this.result.getPageCount();
            // The footer is added only once, however many pages load.
            if (!this.activity.discoveryAdapter.hasFooterView()) {
                this.activity.discoveryAdapter.addFooterView(this.activity.footerView);
            }
            if (!this.activity.hasMore) {
                this.activity.feedFooterTv.setText(activity.getString(R.string.fx_feed_footer_no_more));
            } else {
                this.activity.feedFooterTv.setText(activity.getString(R.string.fx_feed_footer_loading));
            }
            this.activity.pageIndex++;
            return;
        } else if (!append) {
            this.activity.visibleErrorLayout(R.string.server_unable05, R.drawable.loading_error05);
        }
    }
}
