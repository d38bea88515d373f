/*
 * Applies one page of the created-book-list reply to a MyCreateBookListFragment, writing the
 * fragment's paging fields (footerView, pageNo, totalCount, isLoading, isLoadingMore) directly. A
 * good response appends the page, adds a load-more footer if none is attached, and uses the server
 * total to either advance pageNo or show the end-of-list footer. When items are shown it loads
 * further book data for the new page. When the adapter is empty it shows the empty view for the
 * user's own list, or the error view for someone else's.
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

public final class BookListLoadCallback2 implements RequestCallback {
    /**
     * The Quick redirect.
     */
    public static ChangeQuickRedirect quickRedirect;
    final MyCreateBookListFragment fragment;

    BookListLoadCallback2(MyCreateBookListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0],this,quickRedirect,false,30662,new Class[0], Void.TYPE ).isSupported) {
            // A failed response keeps the pages already shown. With none, it takes the same empty
            // or error fallback as an empty list.
            if (this.fragment.bookListRequest.checkResponse()) {
                // The footer is inflated once and kept in footerView; later pages reuse the
                // attached one.
                if (!this.fragment.adapter.hasFooterView()) {
                    this.fragment.footerView = LayoutInflater.from(this.fragment.mContext).inflate(R.layout.footer_load_more, null);
                    this.fragment.adapter.addFooterView(this.fragment.footerView);
                }
                // The first page hides the footer here, but any non-empty page sets it visible
                // again a few lines below, so the hidden state lasts only for an empty first page.
                if (this.fragment.footerView != null && this.fragment.pageNo == 1) {
                    this.fragment.footerView.setVisibility(View.GONE);
                }
                this.fragment.isLoadingMore = false;
                List dataSource = new ArrayList();
                dataSource.addAll(this.fragment.bookListRequest.getDataList());
                // totalCount receives the size of this page only, not a running sum; the server's
                // overall total is read on the next line.
                this.fragment.totalCount = dataSource.size();
                int total = this.fragment.bookListRequest.getTotalCount();
                if (dataSource.size() != 0) {
                    this.fragment.adapter.addAll(dataSource);
                    this.fragment.footerView.setVisibility(View.VISIBLE);
                    // Example: with a server total of 12, a first page of 10 gives 10 < 12, so
                    // pageNo goes from 1 to 2 and the spinner and more text show. A second page of
                    // 2 reaches 12 and takes the end-of-list branch.
                    if (this.fragment.adapter.getCount() < total) {
                        this.fragment.isLoading = false;
                        this.fragment.pageNo++;
                        this.fragment.footerView.findViewById(R.id.tv_no_more).setVisibility(View.GONE);
                        this.fragment.footerView.findViewById(R.id.pb_indicator).setVisibility(View.VISIBLE);
                        this.fragment.footerView.findViewById(R.id.tv_more).setVisibility(View.VISIBLE);
                    } else {
                        this.fragment.isLoading = true;
                        this.fragment.footerView.setVisibility(View.VISIBLE);
                        this.fragment.footerView.findViewById(R.id.tv_no_more).setVisibility(View.VISIBLE);
                        ((TextView) this.fragment.footerView.findViewById(R.id.tv_no_more)).setText("已经到底啦");
                        ((TextView) this.fragment.footerView.findViewById(R.id.tv_no_more)).setTextColor(Color.parseColor("#969696"));
                        this.fragment.footerView.findViewById(R.id.pb_indicator).setVisibility(View.GONE);
                        this.fragment.footerView.findViewById(R.id.tv_more).setVisibility(View.GONE);
                    }
                } else {
                    // An empty page marks isLoading the same way the end branch does, without
                    // changing the footer's text or parts.
                    this.fragment.isLoading = true;
                }
                if (this.fragment.adapter.getCount() > 0) {
                    // Only the new page's items are passed, so books from earlier pages are not
                    // loaded a second time.
                    SquareBookLoader.load(this.fragment.mContext, dataSource, this.fragment.adapter);
                } else if (this.fragment.isOwnList) {
                    this.fragment.showEmptyView();
                } else {
                    this.fragment.showLoadError(this.fragment.errorView);
                }
            } else {
                // Cleared on failure as well, so the flag does not stay set after a reply that
                // brought no data.
                this.fragment.isLoadingMore = false;
                if (this.fragment.adapter.getCount() > 0) {
                    // The pages already shown stay in place.
                } else if (this.fragment.isOwnList) {
                    this.fragment.showEmptyView();
                } else {
                    this.fragment.showLoadError(this.fragment.errorView);
                }
            }
        }
    }
}
