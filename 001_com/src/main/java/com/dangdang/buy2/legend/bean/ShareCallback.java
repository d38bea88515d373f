/*
 * Forwards share info delivered by a ShareBuilder to the popup held by the ShareAction that
 * created this callback.
 */
package com.dangdang.buy2.legend.bean;

import com.dangdang.business.share.ShareBuilder;
import com.dangdang.buy2.share.ShareInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareCallback implements ShareBuilder.ShareListener2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ShareAction owner;

    ShareCallback(ShareAction shareAction) {
        this.owner = shareAction;
    }

    @Override
    public final void updateShare(ShareInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 17323, new Class[]{ShareInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // owner.shareDialog is read at call time. If this runs before ShareAction.handle has
        // assigned the popup, it throws NullPointerException.
        this.owner.shareDialog.updateShareInfo(info);
    }
}
