/*
 * Handles the second theme request of ProductBookListActivity. On a good reply it stores the
 * returned themes as pendingThemes and merges them into themes. It then shows themes whether or
 * not the reply was good, so a failed request still displays what was already loaded.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductBookListSecondaryCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductBookListActivity activity;

    ProductBookListSecondaryCallback(ProductBookListActivity productBookListActivity) {
        this.activity = productBookListActivity;
    }

    @Override
    public void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26269, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.activity.searchRequest.checkResponse()) {
			this.activity.pendingThemes = this.activity.searchRequest.getThemes();
            ProductBookListActivity.mergeThemes(this.activity, this.activity.themes, this.activity.pendingThemes);
        }
        ProductBookListActivity.showThemes(this.activity, this.activity.themes);
    }
}
