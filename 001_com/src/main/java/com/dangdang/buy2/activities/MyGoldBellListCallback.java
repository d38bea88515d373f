/*
 * Handles a page of purchased ebooks for MyGoldBellActivity. On success it appends the books to
 * bellList and reports the page size to onBellsLoaded. On failure it shows the error layout,
 * switching to the empty state first for error code 3105.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.PurchasedEbookRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MyGoldBellListCallback
        implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect changeRedirect;
    final MyGoldBellActivity activity;
    final PurchasedEbookRequest request;

    MyGoldBellListCallback(MyGoldBellActivity activity, PurchasedEbookRequest request)
    {
        this.activity = activity;
        this.request = request;
    }

    @Override
    public final void callBack()
    {
        if (PatchProxy.proxy(new Object[0], this, changeRedirect, false, 4994, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.request.checkResponse())
        {
            if (!ListUtils.isEmpty(this.request.ebooks)) {
                // This appends and does not replace, so bellList grows across successive pages.
                this.activity.bellList.addAll(this.request.ebooks);
            }
            // This also runs for an empty page. For example, when ebooks is empty, addAll is
            // skipped and onBellsLoaded receives 0.
            MyGoldBellActivity.onBellsLoaded(this.activity, this.request.ebooks.size());
        }
        else
        {
            // For code 3105, both the empty state and the error layout are shown, in that order.
            if (this.request.getErrorCode() == 3105) {
                this.activity.showEmptyState();
            }
            this.activity.visibleErrorLayout();
        }
    }
}
