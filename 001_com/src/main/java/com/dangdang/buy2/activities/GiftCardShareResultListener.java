/*
 * Share callback held by a GiftCardShareClickListener. When shared content arrives, it is handed
 * to the shareHelper of that listener's activity.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.share.ShareRequest;
import com.dangdang.buy2.share.ShareContent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class GiftCardShareResultListener implements ShareRequest.ShareCallback {
    public static ChangeQuickRedirect patchRedirect;
    final GiftCardShareClickListener owner;

    GiftCardShareResultListener(GiftCardShareClickListener giftCardShareClickListener) {
        this.owner = giftCardShareClickListener;
    }

    @Override
    public final void onShared(ShareContent shareContent) {
        // Skipped when shareHelper is null, so content that arrives before the helper exists is
        // dropped.
        if (!PatchProxy.proxy(new Object[]{shareContent}, this, patchRedirect, false, 3391, new Class[]{ShareContent.class}, Void.TYPE).isSupported && this.owner.activity.shareHelper != null) {
            this.owner.activity.shareHelper.setShareInfo(shareContent);
        }
    }
}
