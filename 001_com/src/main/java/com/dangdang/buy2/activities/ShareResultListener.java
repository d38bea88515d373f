/*
 * Relays each share callback to the activity's shareListener when one is set. With no listener,
 * the content is dropped.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.share.ShareRequest;
import com.dangdang.buy2.share.ShareContent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareResultListener implements ShareRequest.ShareCallback {

    public static ChangeQuickRedirect changeQuickRedirect;

    final NewProductListActivity activity;

    ShareResultListener(NewProductListActivity newProductListActivity) {
        this.activity = newProductListActivity;
    }

    @Override
    public void onShared(ShareContent shareContent) {
        // shareListener is read at call time, so a listener set after this object was built still
        // receives the content.
        if (!PatchProxy.proxy(new Object[]{shareContent}, this, changeQuickRedirect, false, 4236, new Class[]{ShareContent.class}, Void.TYPE).isSupported && this.activity.shareListener != null) {
            this.activity.shareListener.onShared(shareContent);
        }
    }
}
