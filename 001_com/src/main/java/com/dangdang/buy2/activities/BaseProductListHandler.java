/*
 * Applies a loaded page of products to BaseProductListActivity when message 101 arrives. On a good
 * response it records the total count, advances pageNumber and hands the products to
 * showProductList. The WeakActivityHandler base is built from the separate Activity argument.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.os.Message;

import com.dangdang.utils.WeakActivityHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BaseProductListHandler extends WeakActivityHandler {
    public static ChangeQuickRedirect patchRedirect;

    final BaseProductListActivity activity;

    BaseProductListHandler(final BaseProductListActivity baseProductListActivity, Activity activity) {
        super(activity);
        this.activity = baseProductListActivity;
    }

    @Override
    public final void handleMessage(Message message) {
        if (!PatchProxy.proxy(new Object[]{message}, this, patchRedirect, false, 3396, new Class[]{Message.class}, Void.TYPE).isSupported) {
            super.handleMessage(message);
            // A null request or a failed check leaves totalCount, pageNumber and the list
            // unchanged.
            if (message.what == 101 && this.activity.dataRequest != null && this.activity.dataRequest.checkResponseAndShowMsg(this.activity)) {
                // totalCount is overwritten with each page's reported value rather than summed
                // across pages.
                this.activity.totalCount = this.activity.dataRequest.getTotalCount();
                // pageNumber is incremented before the products are appended.
                this.activity.pageNumber++;
                this.activity.showProductList(this.activity.dataRequest.getProducts());
            }
        }
    }
}
