/*
 * Stores book recommendations from a PopupRecommendRequest on the host's product, with its page
 * trace as the request id, and switches the host to tab 13. This happens only while the presenter
 * is alive.
 */
package com.dangdang.buy2.magicproduct.detail;

import com.dangdang.buy2.magicproduct.detail2.PopupRecommendRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BookRecommendCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect changeRedirect;
    final MagicProductPresenter presenter;
    final PopupRecommendRequest bookResult;

    BookRecommendCallback(MagicProductPresenter presenter, PopupRecommendRequest bookResult) {
        this.presenter = presenter;
        this.bookResult = bookResult;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 15882, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!this.presenter.isDestroyed()) {
            // An empty list leaves the product fields and the selected tab untouched, so the tab
            // switch never happens without data.
            if (!this.bookResult.getRecommendations().isEmpty()) {
                this.presenter.host.getProduct().bookRecommends = this.bookResult.getRecommendations();
                this.presenter.host.getProduct().bookRecommendRequestId = this.bookResult.getPageTrace();
                this.presenter.host.selectTab(13);
            }
        }
    }
}
