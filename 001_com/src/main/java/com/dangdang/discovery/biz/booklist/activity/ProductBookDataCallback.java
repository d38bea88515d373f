/*
 * Second step of the ProductBookListActivity load. A successful post response supplies pending
 * themes, which applyLatestThemes merges into bookThemes. showThemePage runs after either outcome,
 * so a failed request still shows the themes as first loaded.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductBookDataCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductBookListActivity activity;

    ProductBookDataCallback(ProductBookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30539, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (activity.postRequest.checkResponse()) {
            activity.pendingThemes = activity.postRequest.getThemes();
            ProductBookListActivity.applyLatestThemes(activity, activity.bookThemes, activity.pendingThemes);
        }
        ProductBookListActivity.showThemePage(activity, activity.bookThemes);
    }
}
