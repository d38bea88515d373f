/*
 * Handles each page of the other-list request for BookListOtherListActivity and drives its paging
 * through pageIndex, isLoadingMore, noMoreData and a footer view. On a good response it adds the
 * footer once and appends the page to the adapter. It then either advances pageIndex with the
 * loading footer shown, or marks the end with a no-more message. Book data is then loaded through
 * SquareBookLoader, or the error layout is shown when the adapter is still empty. A failed
 * response shows the error layout only while on the first page.
 */
package com.dangdang.discovery.biz.booklist.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dangdang.business.feed.SquareBookLoader;
import com.dangdang.business.model.SquareModel;
import com.dangdang.discovery.R;
import com.dangdang.request.ApiRequest2.RequestCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class OtherListLoadCallback implements RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BookListOtherListActivity activity;

    OtherListLoadCallback(BookListOtherListActivity activity) {
        this.activity = activity;
    }

    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30376, new Class[0], Void.TYPE).isSupported) {
            if (this.activity.request.checkResponse()) {
                this.activity.hideErrorLayout();
                // The footer is inflated and attached only the first time; later pages reuse the
                // same loadMoreView.
                if (!this.activity.adapter.hasFooterView()) {
                    this.activity.loadMoreView = LayoutInflater.from(this.activity.mContext).inflate(R.layout.footer_load_more, null);
                    this.activity.adapter.addFooterView(this.activity.loadMoreView);
                }
                // On the first page the footer starts hidden and is shown again below only when
                // the page has rows.
                if (this.activity.loadMoreView != null && this.activity.pageIndex == 1) {
                    this.activity.loadMoreView.setVisibility(View.GONE);
                }
                // Cleared on every good response so the activity may ask for the next page.
                this.activity.isLoadingMore = false;
                List<SquareModel> list = this.activity.request.getSquareList();
                // totalCount holds this page's size, while the server's overall count is read
                // separately into total.
                this.activity.totalCount = list.size();
                int total = this.activity.request.getTotalCount();
                // An empty page ends paging and leaves pageIndex unchanged.
                if (list == null || list.size() == 0) {
                    this.activity.noMoreData = true;
                } else {
                    this.activity.adapter.addAll(list);
                    this.activity.loadMoreView.setVisibility(View.VISIBLE);
                    // Example: total is 45 and the adapter holds 20 after page one, so 20 < 45
                    // moves pageIndex from 1 to 2 and keeps the loading footer. Once the adapter
                    // reaches 45, the end message shows.
                    if (this.activity.adapter.getCount() < total) {
                        this.activity.noMoreData = false;
                        this.activity.pageIndex++;
                        this.activity.loadMoreView.findViewById(R.id.tv_no_more).setVisibility(View.GONE);
                        this.activity.loadMoreView.findViewById(R.id.pb_indicator).setVisibility(View.VISIBLE);
                        this.activity.loadMoreView.findViewById(R.id.tv_more).setVisibility(View.VISIBLE);
                    } else {
                        this.activity.noMoreData = true;
                        this.activity.loadMoreView.setVisibility(View.VISIBLE);
                        this.activity.loadMoreView.findViewById(R.id.tv_no_more).setVisibility(View.VISIBLE);
                        ((TextView) this.activity.loadMoreView.findViewById(R.id.tv_no_more)).setText("已经到底啦");
                        ((TextView) this.activity.loadMoreView.findViewById(R.id.tv_no_more)).setTextColor(Color.parseColor("#969696"));
                        this.activity.loadMoreView.findViewById(R.id.pb_indicator).setVisibility(View.GONE);
                        this.activity.loadMoreView.findViewById(R.id.tv_more).setVisibility(View.GONE);
                    }
                }
                // Book data is loaded for this page when the adapter has items. Otherwise the
                // no-data state is shown.
                if (this.activity.adapter.getCount() > 0) {
                    SquareBookLoader.load(this.activity.mContext, list, this.activity.adapter);
                } else {
                    this.activity.showErrorLayout(0);
                }
            } else if (this.activity.pageIndex == 1) {
                // Errors on later pages leave the rows and the footer already shown untouched.
                this.activity.showErrorLayout(this.activity.request.getErrorCode());
            }
        }
    }
}
