/*
 * Handles the finish of the fragment's ranking-list request. On a valid response it merges the
 * returned books into the fragment's list and redraws. When a refresh fails it shows the error
 * view instead.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.core.utils.ViewUtils;
import com.dangdang.model.BookBangData;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class BookBangDataCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect redirector;
    final BookBangFragment fragment;

    BookBangDataCallback(BookBangFragment bookBangFragment) {
        this.fragment = bookBangFragment;
    }

    @Override // com.dangdang.request.ApiRequest.RequestCallback2
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 10389, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Runs before the response check, so the finish is reported on success and failure alike.
        BookBangFragment.onRequestFinished(this.fragment);
        if (this.fragment.bangRequest.checkResponse()) {
            ViewUtils.setVisibility(this.fragment.errorView, 8);
            ArrayList<BookBangData> bookList = this.fragment.bangRequest.getBookList();
            // On a refresh, the old rows are dropped and the adapter is reset before appending.
            // Otherwise the new page is added after the books already shown.
            if (this.fragment.pendingRefresh) {
                this.fragment.bookList.clear();
                if (this.fragment.bookAdapter != null) {
                    this.fragment.bookAdapter.reset();
                }
            }
            this.fragment.bookList.addAll(bookList);
            BookBangFragment.notifyBookListChanged(this.fragment);
        } else if (this.fragment.pendingRefresh) {
            ViewUtils.setVisibility(this.fragment.errorView, 0);
        }
        // The loading footer is hidden in every outcome, but only while it is still attached.
        if (this.fragment.bookListView.getFooterViewsCount() > 0 && this.fragment.footerView != null) {
            this.fragment.footerView.setVisibility(8);
        }
    }
}
