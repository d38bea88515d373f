/*
 * Handles a channel click in ProductMode's share popup by asking the share tab to query its share
 * status.
 */
package com.dangdang.buy2.magicproduct.mode;

import com.dangdang.business.share.SharePopupWindow;
import com.dangdang.buy2.magicproduct.button.ShareActivityPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareClickListener implements SharePopupWindow.OnShareClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ShareActivityPresenter tab;
    final ProductMode mode;

    ShareClickListener(ProductMode mode, ShareActivityPresenter tab) {
        this.mode = mode;
        this.tab = tab;
    }

    @Override
    public final void onShareClick(String channel) {
        if (PatchProxy.proxy(new Object[]{channel}, this, changeQuickRedirect, false, 19237, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        // Queries only when tab.isWeixinChannel(channel) is true and tab.isShareEligible("3")
        // holds; ShareResultCallback applies the same test to dialog results.
        boolean sharable = tab.isWeixinChannel(channel);
        if (sharable && tab.isShareEligible("3")) {
            tab.queryShareStatus();
        }
    }
}
