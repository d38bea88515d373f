/*
 * Receives a category page request's reply for the concise category page. It asks the activity to
 * draw the second level for the request's index only when that index is still selected.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.CategoryPageRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * A category's floors: the request filled the category's piles; they are shown if that category
 * is still the selected one.
 */
public final class CategoryFloorCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ConciseCategoryActivity activity;
    final CategoryPageRequest request;

    CategoryFloorCallback(ConciseCategoryActivity activity, CategoryPageRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2777, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // categoryList is null until CategoryListCallback has filled it, so floors that arrive
        // before the first-level list are dropped.
        if (activity.isDestroyed || activity.categoryList == null || !request.checkResponse()) {
            return;
        }
        // Stale replies are ignored: floors for index 2 that arrive after the selection moved to 4
        // draw nothing. The size check keeps showSecondLevel inside a list that a later reply
        // replaced with a shorter one.
        if (request.index == activity.selectedPosition && request.index < activity.categoryList.size()) {
            activity.showSecondLevel(request.index);
        }
    }
}
