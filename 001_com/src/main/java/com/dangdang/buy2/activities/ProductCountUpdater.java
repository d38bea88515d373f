/*
 * Handles the product count response for ProductCountCallback's activity. It hides the loading
 * dialog. If productCountRequest exists and passes checkResponseAndShowMsg, it stores totalCount
 * and responseInfo, derives pageCount and sends message 109 to the activity's handler. Any other
 * outcome shows the server error layout.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ProductCountUpdater implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    final ProductCountCallback callback;

    ProductCountUpdater(ProductCountCallback productCountCallback) {
        this.callback = productCountCallback;
    }

    @Override
    public void run() {
        boolean checkResponseAndShowMsg;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4229, new Class[0], Void.TYPE).isSupported) {
            this.callback.activity.dismissLoadingDialog();
            // A null productCountRequest is treated like a rejected response and falls through to
            // the error layout.
            if (this.callback.activity.productCountRequest == null || !this.callback.activity.productCountRequest.checkResponseAndShowMsg(this.callback.activity)) {
                checkResponseAndShowMsg = false;
            } else {
                checkResponseAndShowMsg = true;
            }
            if (checkResponseAndShowMsg) {
                this.callback.activity.dismissErrorLayout();
                this.callback.activity.totalCount = this.callback.activity.productCountRequest.getTotalCount();
                this.callback.activity.responseInfo = this.callback.activity.productCountRequest.responseInfo;
                // ten products per page
                if (this.callback.activity.totalCount >= 0) {
                    // pageCount rounds up. For example, 30 products give 3 pages, 31 give 4 and 0
                    // give 0. A negative totalCount leaves pageCount unchanged.
                    if (this.callback.activity.totalCount % 10 == 0) {
                        this.callback.activity.pageCount = this.callback.activity.totalCount / 10;
                    } else {
                        this.callback.activity.pageCount = (this.callback.activity.totalCount / 10) + 1;
                    }
                }
                this.callback.activity.handler.sendEmptyMessage(109);
                // Returning here keeps the error layout below on the failure path only.
                return;
            }
            this.callback.activity.visibleErrorLayout(R.string.server_unable02, R.drawable.loading_error02);
        }
    }
}
