/*
 * Handles the reply to the first-level category request. A good reply resets the page's list,
 * title and three position fields, redraws the list, and starts the floor request that
 * CategoryFloorCallback completes. A failed or empty reply leaves all of that untouched.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.CategoryFirstLevelInfo;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.CategorySearchRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * The first-level list's answer: fills the list, checks the default category and asks for its
 * floors. A failed answer shows the error layout when the request asked for it.
 */
public final class CategoryListCallback implements ApiRequest.RequestCallback2 {
    public static ChangeQuickRedirect patchRedirect;
    final ConciseCategoryActivity activity;
    final CategorySearchRequest request;

    CategoryListCallback(ConciseCategoryActivity activity, CategorySearchRequest request) {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack() {
        // When PatchProxy reports the call as handled through patchRedirect, the body is skipped.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2776, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (activity.isDestroyed) {
            return;
        }
        // A failed check and an empty list take the same path below.
        List<CategoryFirstLevelInfo> list = request.checkResponse() ? request.getFirstLevelList() : null;
        if (list == null || list.isEmpty()) {
            // The error layout appears only if the request asked for it; otherwise the failure is
            // silent.
            if (request.isShowErrorView()) {
                activity.visibleErrorLayout();
            }
            return;
        }
        activity.dismissErrorLayout();
        activity.titleInfo = request.getCategoryTitle();
        // A missing title layout or null title leaves the shown title as it was, although
        // titleInfo is still overwritten.
        if (activity.titleLayout != null && activity.titleInfo != null) {
            activity.titleLayout.updateTitle(activity.titleInfo);
        }
        activity.categoryList = list;
        int index = request.defaultIndex;
        // An out-of-range default falls back to the first category: with five categories, -1 or 7
        // gives 0, while 3 stays 3.
        activity.selectedPosition = index >= 0 && index < list.size() ? index : 0;
        // All three positions start equal, so they agree before any tap.
        activity.pendingPosition = activity.selectedPosition;
        activity.currentPosition = activity.selectedPosition;
        // The list is redrawn before the floor request goes out; CategoryFloorCallback later draws
        // the floors only if selectedPosition still equals this index.
        activity.refreshFirstLevelList();
        activity.requestFloorData(activity.selectedPosition);
    }
}
