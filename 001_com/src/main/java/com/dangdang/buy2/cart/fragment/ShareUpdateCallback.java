/*
 * Receives share content and hands it to the fragment's share dialog, reached through the share
 * click listener that this callback holds.
 */
package com.dangdang.buy2.cart.fragment;

import com.dangdang.buy2.share.ShareContent;
import com.dangdang.business.share.ShareRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareUpdateCallback implements ShareRequest.ShareCallback {
    public static ChangeQuickRedirect changeRedirect;
    final ShareClickListener holder;

    ShareUpdateCallback(ShareClickListener shareClickListener) {
        this.holder = shareClickListener;
    }

    @Override
    public final void onShared(ShareContent shareContent) {
        // A supported Robust proxy result means the replacement already handled the content, so it
        // is not applied here.
        if (PatchProxy.proxy(new Object[]{shareContent}, this, changeRedirect, false, 7465, new Class[]{ShareContent.class}, Void.TYPE).isSupported) {
            return;
        }
        // When no dialog exists, the content is dropped rather than stored.
        if (this.holder.fragment.shareDialog != null) {
            this.holder.fragment.shareDialog.setShareInfo(shareContent);
        }
    }
}
