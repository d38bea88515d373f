/*
 * First step of the book-list load. On success it ends a pending pull refresh and clears the
 * adapter, stores the themes, and sends their joined book ids through postBookListIds.
 * ProductBookDataCallback handles that second response. On failure it only ends a pending refresh.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductBookThemeLoadCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductBookListActivity activity;

    ProductBookThemeLoadCallback(ProductBookListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30538, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (activity.bookListRequest.checkResponse()) {
            if (activity.loaded) {
                activity.loaded = false;
                activity.refreshFrame.refreshComplete();
                activity.adapter.clear();
            }
            activity.bookThemes = activity.bookListRequest.getThemes();
            int themeSize = activity.bookThemes.size();
            // comma-separated list of the loaded book ids
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < themeSize; i++) {
                ids.append(activity.bookThemes.get(i).book_id + ",");
            }
            // Drops the trailing comma. For example, ids 11 and 12 build "11,12," and trim to
            // "11,12". With no themes the builder stays empty and is sent as-is.
            if (ids.length() > 0) {
                ids.deleteCharAt(ids.length() - 1);
            }
            ProductBookListActivity.postBookListIds(activity, ids);
        } else if (activity.loaded) {
            activity.loaded = false;
            activity.refreshFrame.refreshComplete();
        }
    }
}
