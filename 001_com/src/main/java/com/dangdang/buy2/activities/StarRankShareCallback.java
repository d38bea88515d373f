/*
 * Receives the content produced by a share request and passes it to the star rank activity's share
 * helper. The helper is reached through the StarRankShareClickListener this callback was built
 * with. If the helper is null, the content is dropped.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.share.ShareRequest;
import com.dangdang.buy2.share.ShareContent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StarRankShareCallback implements ShareRequest.ShareCallback {
    /**
     * patch class
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    StarRankShareCallback(StarRankShareClickListener shareClickListener) {
        this.shareClick = shareClickListener;
    }

    final StarRankShareClickListener shareClick;

    @Override
    public final void onShared(ShareContent shareContent) {
        if (PatchProxy.proxy(new Object[]{shareContent}, this, changeQuickRedirect, false, 5540, new Class[]{ShareContent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (shareClick.activity.shareHelper != null) {
            shareClick.activity.shareHelper.setShareInfo(shareContent);
        }
    }
}
