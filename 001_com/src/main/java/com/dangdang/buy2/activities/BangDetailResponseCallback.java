/*
 * Applies one page of a book ranking response to BangDetailActivity. The append flag says whether
 * the page extends the current list or replaces it. A good response copies the title, subtitle and
 * description, stores the books, advances pageIndex, and toggles the no-more text and the loading
 * footer. BangDetailScrollListener sets isLoading before asking for a further page, and this
 * callback clears it.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.model.BookBangData;
import com.dangdang.request.BookBangRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class BangDetailResponseCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;

    final BangDetailActivity activity;
    final boolean append;
    final BookBangRequest response;

    BangDetailResponseCallback(BangDetailActivity activity, BookBangRequest response, boolean append) {
        this.activity = activity;
        this.response = response;
        this.append = append;
    }

    @Override
    public final void callBack() {
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3378, new Class[0], Void.TYPE).isSupported && !this.activity.isFinishing()) {
            // isLoading is cleared before the response check, so a failed page does not block the
            // next page load from BangDetailScrollListener.
            this.activity.dismissErrorLayout();
            this.activity.isLoading = false;
            if (this.response.checkResponse()) {
                this.activity.bangTitle = this.response.bangTitle;
                this.activity.bangSubtitle = this.response.bangSubtitle;
                this.activity.bangDescription = this.response.bangDescription;
                this.activity.listView.setVisibility(View.VISIBLE);
                ArrayList<BookBangData> data = this.response.getBangList();
                // An empty page leaves books and pageIndex untouched and hides both footers.
                // noMoreData stays false, so a later idle scroll at the bottom still calls
                // loadBooks.
                if (data == null || data.isEmpty()) {
                    this.activity.noMoreText.setVisibility(View.GONE);
                    this.activity.loadingLayout.setVisibility(View.GONE);
                    return;
                }
                // A non-append load replaces the list, so earlier pages are cleared before the new
                // data is added.
                if (!this.append) {
                    this.activity.books.clear();
                }
                this.activity.books.addAll(data);
                this.activity.bookAdapter.notifyDataSetChanged();
                BangDetailActivity bangDetailActivity = this.activity;
                // pageIndex is incremented only after a non-empty page has been stored.
                bangDetailActivity.pageIndex++;
                if (this.response.isLastPage()) {
                    this.activity.noMoreData = true;
                    // On the last page, noMoreView is shown and loadMoreView is
                    // hidden.
                    this.activity.noMoreText.setVisibility(View.VISIBLE);
                    this.activity.loadingLayout.setVisibility(View.GONE);
                    return;
                }
                this.activity.noMoreText.setVisibility(View.GONE);
                this.activity.loadingLayout.setVisibility(View.VISIBLE);
            } else if (!this.append) {
                this.activity.visibleErrorLayout();
            }
        }
    }
}
