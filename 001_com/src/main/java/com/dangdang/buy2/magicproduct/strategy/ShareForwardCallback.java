/*
 * Result handler for the old share flow. It clears the adapter's selection for the content's extra
 * info, then hands the content to the popup cached in ProductTab.
 */
package com.dangdang.buy2.magicproduct.strategy;

import com.dangdang.business.share.ShareRequest;
import com.dangdang.buy2.magicproduct.detail.CommentActionHandler;
import com.dangdang.buy2.share.ShareContent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareForwardCallback implements ShareRequest.ShareCallback {

    public static ChangeQuickRedirect patchRedirect;
    final ProductTab tab;
    final CommentActionHandler adapter;

    ShareForwardCallback(ProductTab productTab, CommentActionHandler commentActionHandler) {
        tab = productTab;
        this.adapter = commentActionHandler;
    }

    @Override
    public void onShared(ShareContent shareContent) {
        if (PatchProxy.proxy(new Object[]{shareContent}, this, patchRedirect, false, 16256, new Class[]{ShareContent.class}, Void.TYPE).isSupported) {
            return;
        }
        // Same first step as ProductShareCallback, keyed by the content's extraInfo.
        adapter.removeSelection(shareContent.extraInfo);
        // The content reaches the popup only if tab.shareDialog is already set when this runs.
        if (tab.shareDialog != null) {
            tab.shareDialog.setShareInfo(shareContent);
        }
    }
}
