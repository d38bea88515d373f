/*
 * Handles one page of the book list for LeadingInBookListActivity. It clears loadingMore. On a
 * non-null response it either appends the page's models or shows the no-books state when the page
 * is empty. Before the models are appended, pageIndex advances, the request's lastDate is stored
 * as listId, and each model is marked selected if its product id is already in selectedBookMap, so
 * books picked earlier stay selected across pages. A failed request shows its error as a toast
 * and, while pageIndex is 1, the error layout.
 */
package com.dangdang.discovery.biz.booklist.activity;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.discovery.biz.booklist.model.LeadinBookFloorModel;
import com.dangdang.discovery.biz.booklist.request.LeadinBookFloorRequest;
import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public final class LeadinBookLoadCallback implements ApiRequest.RequestCallback2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    final LeadingInBookListActivity activity;
    final LeadinBookFloorRequest request;
    /**
     * Models for this page, supplied by the caller along with the request.
     */
    final List models;

    LeadinBookLoadCallback(LeadingInBookListActivity leadingInBookListActivity, LeadinBookFloorRequest leadinBookFloorRequest, List list) {
        this.activity = leadingInBookListActivity;
        this.request = leadinBookFloorRequest;
        this.models = list;
    }

    @Override
    public void callBack() {
        boolean selected;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26242, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cleared first, on every outcome.
        this.activity.loadingMore = false;
        if (this.request.checkoutResponseNoNull()) {
            this.activity.dismissErrorLayout();
            // pageIndex and listId advance only when models arrived; an empty page leaves both
            // unchanged.
            if (this.models.size() > 0) {
                LeadingInBookListActivity leadingInBookListActivity = this.activity;
                leadingInBookListActivity.pageIndex++;
				leadingInBookListActivity.listId = this.request.lastDate;
                // Restore the selection state of books already picked
                for (LeadinBookFloorModel leadinBookFloorModel : (List<LeadinBookFloorModel>) this.models) {
                    // A model without productBook is never marked selected.
                    if (leadinBookFloorModel.productBook != null && this.activity.selectedBookMap.containsKey(leadinBookFloorModel.productBook.product_id)) {
                        selected = true;
                    } else {
                        selected = false;
                    }
                    leadinBookFloorModel.setSelected(selected);
                }
                this.activity.bookAdapter.addItems(this.models);
                return;
            }
            LeadingInBookListActivity.showNoBooks(this.activity);
            return;
        }
        ToastManager.getInstance(this.activity.mContext).showText(this.request.getErrorMsg());
		// Only while pageIndex is still 1 does the error layout appear; failures at later pages
		// leave the loaded rows visible.
		if (this.activity.pageIndex == 1) {
			this.activity.visibleErrorLayout();
		}
    }
}
