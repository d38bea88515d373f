/*
 * Applies a finished page request to NameOnListActivity's grid. It clears the requesting flag and
 * takes the products. Depending on dataRequest.enabled, it either prepends them and queues 1002 or
 * appends them and queues 1003, then notifies the adapter. When a jump to a target item is
 * pending, it prepares the jump and queues 1004 for the handler.
 */
package com.dangdang.buy2.activities;

import com.dangdang.model.BaseProductInfo;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

public final class NameOnListLoadCallback implements ApiRequest2.RequestCallback {
    public static ChangeQuickRedirect patchRedirect;
    final NameOnListActivity activity;

    NameOnListLoadCallback(NameOnListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callBack() {
        if(!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 5101, new Class[0], Void.TYPE).isSupported) {
            // Cleared at once, so the scroll listener can trigger another load before the
            // handler's 1002 or 1003 hides the header or footer.
            NameOnListActivity.clearRequesting(this.activity);
            ArrayList<BaseProductInfo.NameOnListProduct> productList = this.activity.dataRequest.getProducts();
            // Previous-page loads move refreshPageIndex down and prepend; next-page loads move currentPage up
            // and append.
            if(this.activity.dataRequest.enabled) {
                // With refreshPageIndex 2, a prepend makes it 1, which raises a later 1004
                // selection by 20.
                --this.activity.refreshPageIndex;
                this.activity.adapter.prepend(productList);
                this.activity.handler.sendEmptyMessage(1002);
            } else {
                ++this.activity.currentPage;
                this.activity.adapter.append(productList);
                this.activity.handler.sendEmptyMessage(1003);
            }

            // One notify after either branch redraws the grid once, whichever end changed.
            this.activity.adapter.notifyDataSetChanged();
            // refreshPageIndex is already updated here, and 1004 is queued after 1002/1003, so the scroll
            // offset uses the new page range.
            if(this.activity.shouldScrollToTarget) {
                this.activity.prepareScrollToTarget();
                this.activity.handler.sendEmptyMessage(1004);
            }

        }
    }
}
