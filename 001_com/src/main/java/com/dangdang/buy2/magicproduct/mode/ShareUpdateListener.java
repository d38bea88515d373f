/*
 * Old-path counterpart of ProductShareListener: it forwards each ShareInfo update to the share tab
 * and to ProductMode's cached popup.
 */
package com.dangdang.buy2.magicproduct.mode;

import com.dangdang.business.share.ShareBuilder;
import com.dangdang.buy2.share.ShareInfo;
import com.dangdang.buy2.magicproduct.button.ShareActivityPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareUpdateListener implements ShareBuilder.ShareListener2 {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ShareActivityPresenter tab;
    final ProductMode mode;

    ShareUpdateListener(ProductMode mode, ShareActivityPresenter tab) {
        this.mode = mode;
        this.tab = tab;
    }

    @Override
    public final void updateShare(ShareInfo shareInfo) {
        if (PatchProxy.proxy(new Object[]{shareInfo}, this, changeQuickRedirect, false, 19236, new Class[]{ShareInfo.class}, void.class).isSupported) {
            return;
        }
        tab.updateShareStatus(shareInfo.shareStatus);
        // shareDialog is assigned only after ShareBuilder.build() returns, so an update that
        // arrives before then reaches the tab but not the popup.
        if (mode.shareDialog != null) {
            mode.shareDialog.updateShareInfo(shareInfo);
        }
    }
}
