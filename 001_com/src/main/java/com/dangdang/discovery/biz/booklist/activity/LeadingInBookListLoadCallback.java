/*
 * Applies one page of the imported-book floor request. On failure it toasts the server message and
 * shows the error layout only for page 1. On success with floors it advances pageNo, stores
 * lastDate as the next pageKey, marks each floor's selection from selectedBooksById and appends
 * the floors. A success with no floors shows the empty view.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.booklist.model.LeadinBookFloorModel;
import com.dangdang.discovery.biz.booklist.request.LeadinBookFloorRequest;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class LeadingInBookListLoadCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LeadinBookFloorRequest response;
    /**
     * A raw List, read element by element as LeadinBookFloorModel below.
     */
    final List floors;
    final LeadingInBookListActivity activity;

    LeadingInBookListLoadCallback(LeadingInBookListActivity activity, LeadinBookFloorRequest response, List floors) {
        this.activity = activity;
        this.response = response;
        this.floors = floors;
    }

    @Override
    public final void callBack() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30512, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cleared before the result is checked, so another load can start after either outcome.
        activity.loadingMore = false;

        if (!response.checkoutResponseNoNull()) {
            ToastManager.getInstance(activity.mContext).showToast(response.getErrorMsg());
            if (activity.pageNo == 0x01) {
                activity.visibleErrorLayout();
            }
            return;
        }
        activity.dismissErrorLayout();
        if (floors.size() > 0) {
            activity.pageNo += 1;
            activity.pageKey = response.lastDate;
            // Re-marking selection keeps books that were already chosen checked as new pages
            // arrive. A floor without productBook is set unselected.
            for (LeadinBookFloorModel model : (List<LeadinBookFloorModel>) floors) {
                if (model.productBook != null && activity.selectedBooksById.containsKey(model.productBook.product_id)) {
                    model.setSelected(true);
                } else {
                    model.setSelected(false);
                }
            }
            activity.bookAdapter.addAll(floors);
        } else {
            activity.showEmptyView();
        }
    }
}
