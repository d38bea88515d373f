/*
 * Receives the content a share request produced and passes it to RichCommentDetailActivity's share
 * dialog.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import com.dangdang.business.share.ShareRequest;
import com.dangdang.buy2.share.ShareContent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentDetailShareListener implements ShareRequest.ShareCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichCommentDetailActivity activity;

    CommentDetailShareListener(RichCommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShared(ShareContent shareContent) {
        if (PatchProxy.proxy(new Object[]{shareContent}, this, changeQuickRedirect, false, 27262, new Class[]{ShareContent.class}, Void.TYPE).isSupported) {
            return;
        }
        // If the dialog has not been created yet, the content is dropped and is not kept for
        // later.
        if (activity.shareDialog != null) {
            activity.shareDialog.setShareInfo(shareContent);
        }
    }
}
