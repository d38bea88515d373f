/*
 * Delivers fetched share content to the comment detail activity's share helper, reached through
 * the owning share click listener. If the helper is null, the content is simply dropped with no
 * retry.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.share.ShareContent;
import com.dangdang.business.share.ShareRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareDataCallback implements ShareRequest.ShareCallback {

    public static ChangeQuickRedirect changeRedirect;
    final ShareClickListener owner;

    ShareDataCallback(ShareClickListener shareclicklistener) {
        owner = shareclicklistener;
    }

    @Override
    public final void onShared(ShareContent sharecontent) {
        if (PatchProxy.proxy(new Object[]{sharecontent}, this, changeRedirect, false, 2429, new Class[]{ShareContent.class}, Void.TYPE).isSupported)
            return;
        if (owner.activity.shareHelper != null)
            owner.activity.shareHelper.setShareInfo(sharecontent);
    }
}
