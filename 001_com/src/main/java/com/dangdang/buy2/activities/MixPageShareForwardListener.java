/*
 * Share callback that passes shared content on to MixPageActivity's share dialog.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.share.ShareRequest;
import com.dangdang.buy2.share.ShareContent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MixPageShareForwardListener implements ShareRequest.ShareCallback {
    public static ChangeQuickRedirect redirect;
    final MixPageActivity activity;

    MixPageShareForwardListener(MixPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShared(ShareContent shareContent) {
        if (PatchProxy.proxy(new Object[]{shareContent}, this, redirect, false, 3802, new Class[]{ShareContent.class}, Void.TYPE).isSupported) {
            return;
        }
        // When shareDialog is null the content is dropped, not kept for later.
        if (this.activity.shareDialog != null) {
            this.activity.shareDialog.setShareInfo(shareContent);
        }
    }
}
