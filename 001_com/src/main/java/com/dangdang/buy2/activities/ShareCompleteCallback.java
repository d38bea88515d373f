/*
 * When the user picks a share way in the share popup, this tells the comment detail activity,
 * reached through the owning share click listener, to handle the selection. The chosen way string
 * itself is not passed on.
 */
package com.dangdang.buy2.activities;

import com.dangdang.business.share.SharePopupWindow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ShareCompleteCallback implements SharePopupWindow.ShareWayListener {

    public static ChangeQuickRedirect changeRedirect;
    final ShareClickListener owner;

    ShareCompleteCallback(ShareClickListener shareclicklistener) {
        owner = shareclicklistener;
    }

    @Override
    public final void onShareWayChosen(String s) {
        if (PatchProxy.proxy(new Object[]{s}, this, changeRedirect, false, 2430, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        BookCommentDetailActivity.onShareSelected(owner.activity);
    }
}
