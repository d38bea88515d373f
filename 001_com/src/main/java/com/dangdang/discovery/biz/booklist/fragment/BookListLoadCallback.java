/*
 * Applies one page of the collected-book-list reply to a MyCollectedBookListFragment, writing the
 * fragment's paging fields (loadedCount, isLoading, isLoadingMore, pageIndex, loadMoreView)
 * directly. On a good response it appends the page to the adapter and makes sure a load-more
 * footer exists. It then compares the adapter count with the server total to decide between
 * advancing pageIndex and showing the end-of-list footer. Last, it loads further book data for the
 * new page, or, if the adapter is still empty, shows the empty view for the user's own list and
 * the error layout otherwise.
 */
package com.dangdang.discovery.biz.booklist.fragment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dangdang.request.ApiRequest2.RequestCallback;
import com.dangdang.business.feed.SquareBookLoader;
import com.dangdang.discovery.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class BookListLoadCallback implements RequestCallback {
    /**
     * The Quick redirect.
     */
    public static ChangeQuickRedirect quickRedirect;
    final MyCollectedBookListFragment fragment;

    BookListLoadCallback(MyCollectedBookListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0],this,quickRedirect,false,30639,new Class[0], Void.TYPE ).isSupported) {
            if (this.fragment.bookListRequest.checkResponse()) {
                // A separate list of this page's items, handed both to adapter.addAll and to
                // SquareBookLoader.load below.
                List dataSource = new ArrayList();
                dataSource.addAll(this.fragment.bookListRequest.getWishes());
                this.fragment.loadedCount = dataSource.size();
                // The footer is inflated and attached once; later pages find it already present
                // and reuse loadMoreView.
                if (!this.fragment.adapter.hasFooterView()) {
                    this.fragment.loadMoreView = LayoutInflater.from(this.fragment.mContext).inflate(R.layout.footer_load_more, null);
                    this.fragment.adapter.addFooterView(this.fragment.loadMoreView);
                }
                // On the first page the footer starts hidden. The branch below that still has
                // pages left does not show it again; only the end-of-list branch sets it visible.
                if (this.fragment.loadMoreView != null && this.fragment.pageIndex == 1) {
                    this.fragment.loadMoreView.setVisibility(View.GONE);
                }
                this.fragment.isLoadingMore = false;
                int total = this.fragment.bookListRequest.getTotal();
                if (this.fragment.loadedCount != 0) {
                    this.fragment.adapter.addAll(dataSource);
                    // Compares the items now shown with the server total. With a total of 25, a
                    // first page of 20 leaves 20 < 25, so pageIndex goes from 1 to 2. A second
                    // page of 5 brings the count to 25, which fails the test and switches the
                    // footer to the end message.
                    if (this.fragment.adapter.getCount() < total) {
                        this.fragment.isLoading = false;
                        this.fragment.pageIndex++;
                        this.fragment.loadMoreView.findViewById(R.id.tv_no_more).setVisibility(View.GONE);
                        this.fragment.loadMoreView.findViewById(R.id.pb_indicator).setVisibility(View.VISIBLE);
                        this.fragment.loadMoreView.findViewById(R.id.tv_more).setVisibility(View.VISIBLE);
                    } else {
                        this.fragment.isLoading = true;
                        this.fragment.loadMoreView.setVisibility(View.VISIBLE);
                        this.fragment.loadMoreView.findViewById(R.id.tv_no_more).setVisibility(View.VISIBLE);
                        ((TextView) this.fragment.loadMoreView.findViewById(R.id.tv_no_more)).setText("已经到底啦");
                        ((TextView) this.fragment.loadMoreView.findViewById(R.id.tv_no_more)).setTextColor(Color.parseColor("#969696"));
                        this.fragment.loadMoreView.findViewById(R.id.pb_indicator).setVisibility(View.GONE);
                        this.fragment.loadMoreView.findViewById(R.id.tv_more).setVisibility(View.GONE);
                    }
                } else {
                    // An empty page sets isLoading the same way the end-of-list branch does, but
                    // leaves the footer as it was.
                    this.fragment.isLoading = true;
                }
                if (this.fragment.adapter.getCount() > 0) {
                    // Only this page's items are passed, not the whole adapter list, so earlier
                    // pages are not loaded again.
                    SquareBookLoader.load(this.fragment.mContext, dataSource, this.fragment.adapter);
                } else if (this.fragment.isSelfList) {
                    this.fragment.showEmptyView();
                } else {
                    this.fragment.showLoadError(this.fragment.errorLayout);
                }
            } else if (this.fragment.isSelfList) {
                this.fragment.showEmptyView();
            } else {
                this.fragment.showLoadError(this.fragment.errorLayout);
            }
        }
    }
}
