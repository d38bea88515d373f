/*
 * Passes share info that arrives from the old-style share builder into the popup stored on the
 * click listener's fragment as shareDialog.
 */
package com.dangdang.buy2.cart.fragment;

import com.dangdang.business.share.ShareBuilder;
import com.dangdang.buy2.share.ShareInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareDialogCallback implements ShareBuilder.ShareListener2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShareClickListener clickListener;

    ShareDialogCallback(ShareClickListener f) {
        clickListener = f;
    }

    @Override
    public final void updateShare(ShareInfo shareInfo) {
        if (PatchProxy.proxy(new Object[]{shareInfo}, this, changeQuickRedirect, false, 8835,
                new Class[]{ShareInfo.class}, void.class).isSupported) {
            return;
        }
        // shareDialog is null until the old share path has built the popup, and info that arrives
        // while it is null is dropped.
        if (clickListener.fragment.shareDialog != null) {
            clickListener.fragment.shareDialog.updateShareInfo(shareInfo);
        }
    }
}
