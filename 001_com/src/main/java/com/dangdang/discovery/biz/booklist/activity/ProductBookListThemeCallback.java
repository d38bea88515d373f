/*
 * Handles the main book-list request of ProductBookListActivity. On a good reply it ends any
 * pending pull-to-refresh and replaces themes with the returned list. It then passes the
 * comma-joined book ids of every theme to loadWishStatus. A bad reply changes nothing.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.discovery.biz.booklist.model.BookListTheme;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductBookListThemeCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductBookListActivity activity;

    ProductBookListThemeCallback(ProductBookListActivity productBookListActivity) {
        this.activity = productBookListActivity;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26268, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.activity.listRequest.checkResponse()) {
			// needsRefresh is cleared before completing, so the refresh header and adapter are
			// finished once per refresh.
			if (this.activity.needsRefresh) {
				this.activity.needsRefresh = false;
                this.activity.refreshLayout.refreshComplete();
                this.activity.adapter.onRefreshFinish();
            }
			this.activity.themes = this.activity.listRequest.getThemes();
            int size = this.activity.themes.size();
            // Comma-separated ids of all loaded book lists
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < size; i++) {
                sb.append(((BookListTheme) this.activity.themes.get(i)).book_id + ",");
            }
            if (sb.length() > 0) {
                // Drops the trailing comma, e.g. ids 11, 12, 13 give "11,12,13". An empty list
                // leaves the builder empty, and it is still passed on.
                sb.deleteCharAt(sb.length() - 1);
            }
            ProductBookListActivity.loadWishStatus(this.activity, sb);
        }
    }
}
