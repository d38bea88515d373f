package com.dangdang.buy2.activities;

import android.app.Activity;
import android.os.Message;

import com.dangdang.utils.ActivityHandler;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Appends a page of products when message 101 carries a passing response.
 */
public final class BaseProductListHandler extends ActivityHandler {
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
            // A null request or a failed check leaves totalCount, pageIndex and the list
            // unchanged.
            if (message.what == 101 && this.activity.productRequest != null && this.activity.productRequest.checkResponseAndShowMsg(this.activity)) {
                this.activity.totalCount = this.activity.productRequest.getTotalCount();
                // pageIndex is incremented before the products are appended.
                this.activity.pageIndex++;
                this.activity.appendProducts(this.activity.productRequest.getProducts());
            }
        }
    }
}
