/*
 * Receives the content a share request produced and hands it to RichDetailActivity's share dialog
 * so the dialog has something to share.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import com.dangdang.business.share.ShareRequest;
import com.dangdang.buy2.share.ShareContent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DetailShareListener implements ShareRequest.ShareCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDetailActivity activity;

    DetailShareListener(RichDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShared(ShareContent shareContent) {
        if (PatchProxy.proxy(new Object[]{shareContent}, this, changeQuickRedirect, false, 27322, new Class[]{ShareContent.class}, Void.TYPE).isSupported) {
            return;
        }
        // If the dialog does not exist yet, the content is dropped.
        if (activity.shareDialog != null) {
            activity.shareDialog.setShareInfo(shareContent);
        }
    }
}
