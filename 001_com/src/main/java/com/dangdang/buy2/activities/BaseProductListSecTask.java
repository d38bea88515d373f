/*
 * Applies a product list response to the activity. When the request is missing or its check fails,
 * the error layout is shown. Otherwise message 101 is posted, and when index is 1 the title, tab
 * list and current tab are filled in from the response.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;

import com.dangdang.model.BangSecItemEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BaseProductListSecTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BaseProductListResponseCallback callback;

    BaseProductListSecTask(BaseProductListResponseCallback baseproductlistresponsecallback) {
        callback = baseproductlistresponsecallback;
    }

    @Override
    public final void run() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2279, new Class[0], Void.TYPE).isSupported) {
            // A null dataRequest counts as a failed check, so the error layout is shown and no
            // message is sent.
            if (callback.activity.dataRequest == null || !callback.activity.dataRequest.checkResponseAndShowMsg(callback.activity)) {
                callback.activity.visibleErrorLayout();
                return;
            }
            callback.activity.eventHandler.sendEmptyMessage(101);
            // Only index 1 sets up the title and tabs; other indexes stop after message 101.
            if (callback.index == 1) {
                // A title that is already set is kept, so bangTitle only fills an empty one.
                if (TextUtils.isEmpty(callback.activity.titleText)) {
                    callback.activity.titleText = callback.activity.dataRequest.bangTitle;
                    callback.activity.setTitleInfo(callback.activity.titleText);
                }
                // Tabs are taken only once; later index-1 responses keep the first list.
                if (callback.activity.tabItems == null) {
                    callback.activity.tabItems = callback.activity.dataRequest.tabs;
                }
                // currentTab must be a valid index; with 3 tabs and currentTab 3, neither tabParam
                // nor the highlight changes.
                if (callback.activity.tabItems != null && callback.activity.tabItems.size() > callback.activity.currentTab) {
                    callback.activity.tabParam = (new StringBuilder("tab=")).append(callback.activity.tabItems.get(callback.activity.currentTab).getName()).toString();
                    callback.activity.updateTabHighlight(callback.activity.currentTab);
                    return;
                }
            }
        }
    }
}
