/*
 * Share callback for the comment details screen that hands the received ShareContent to the
 * activity's shareHelper.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.share.ShareRequest;
import com.dangdang.buy2.share.ShareContent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareResultListener3 implements ShareRequest.ShareCallback {
    ShareResultListener3(CommentDetailsListActivity activity) {
        this.activity = activity;
    }

    final CommentDetailsListActivity activity;
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void onShared(ShareContent sc) {
        if (PatchProxy.proxy(new Object[]{sc}, this, patchRedirect, false, 2775, new Class[]{ShareContent.class}, Void.TYPE).isSupported) {
            return;
        }
        // When shareHelper is null, the share content is dropped.
        if (activity.shareHelper != null) {
            activity.shareHelper.setShareInfo(sc);
        }
    }
}
