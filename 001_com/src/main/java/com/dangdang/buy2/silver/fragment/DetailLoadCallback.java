/*
 * Handles the reply to one page request from SilverDetailFragment.loadData. On success it drops
 * the load-more row, then either appends the page's items or marks the list finished, and advances
 * the fragment's page counter. Every call that gets past the first validity check clears the
 * fragment's loading flag, so DetailScrollListener may ask for more.
 */
package com.dangdang.buy2.silver.fragment;

import com.dangdang.core.utils.ViewUtils;
import com.dangdang.buy2.silver.view.SilverDetailCallback;
import com.dangdang.request.ApiRequest;
import com.dangdang.buy2.silver.mypoint.SilverDetailRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailLoadCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final SilverDetailFragment fragment;
    final SilverDetailRequest presenter;

    DetailLoadCallback(SilverDetailFragment fragment, SilverDetailRequest presenter) {
        this.fragment = fragment;
        this.presenter = presenter;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 20087, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Returns before loading is cleared, so once the fragment is invalid no further page is
        // requested.
        if (this.fragment.isInvalid() || this.fragment.adapter == null) {
            return;
        } else if (this.presenter.checkResponse()) {
            this.fragment.adapter.removeLoadMore();
            // Only the first page reaches the host callback: with page 1 the host gets the parser,
            // with page 2 it does not.
            if (this.fragment.page == 1) {
                this.fragment.callback.onDetailLoaded(this.presenter.getDetailParser());
            }
            // A null or empty page ends paging, and the empty view appears only when page 1 itself
            // was empty.
            if (this.presenter.getDetailParser().details == null || this.presenter.getDetailParser().details.size() == 0) {
                if (this.fragment.page == 1) {
                    ViewUtils.show(this.fragment.emptyView);
                }
                this.fragment.finished = true;
            } else {
                this.fragment.adapter.addAll(this.presenter.getDetailParser().details);
            }
            SilverDetailFragment silverDetailFragment = this.fragment;
            // Advanced after any successful reply, even an empty one; a failed reply keeps the
            // number, so the next scroll asks for the same page.
            silverDetailFragment.page++;
        } else {
            if (this.fragment.page == 1) {
                SilverDetailCallback silverDetailCallback = this.fragment.callback;
            }
        }
        this.fragment.loading = false;
    }
}
