/*
 * Pushes share content into GuanActivity's existing shareDialog instead of opening anything new,
 * unlike GuanShareCallback, which creates and shows a fragment.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.share.ShareRequest;
import com.dangdang.buy2.share.ShareContent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 实际的分享监听,填入 ShareContent
 */
public final class GuanShareResultCallback implements ShareRequest.ShareCallback {
    public static ChangeQuickRedirect quickRedirect;
    final GuanActivity activity;

    GuanShareResultCallback(GuanActivity guanActivity) {
        this.activity = guanActivity;
    }

    @Override // com.dangdang.business.share.ShareRequest.ShareCallback
    public final void onShared(ShareContent shareContent) {
        if (PatchProxy.proxy(new Object[]{shareContent}, this, quickRedirect, false, 3461, new Class[]{ShareContent.class}, Void.TYPE).isSupported) {
            return;
        }
        // When the activity has no shareDialog, the content is dropped and nothing is shown.
        if (this.activity.shareDialog != null) {
            this.activity.shareDialog.setShareInfo(shareContent);
        }
    }
}
