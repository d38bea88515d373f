/*
 * Share listener that forwards each updated ShareInfo to the activity's share helper.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.share.ShareBuilder;
import com.dangdang.buy2.share.ShareInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentDetailsShareUpdateCallback implements ShareBuilder.ShareListener2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentDetailsListActivity activity;

    CommentDetailsShareUpdateCallback(CommentDetailsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void updateShare(ShareInfo info) {
        if (!PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 3901, new Class[]{ShareInfo.class}, Void.TYPE).isSupported) {
            // The share helper is read from the activity on every call and may be null, in which
            // case the update is dropped rather than kept for later.
            if (activity.shareHelper != null) {
                activity.shareHelper.updateShareInfo(info);
            }
        }
    }
}
