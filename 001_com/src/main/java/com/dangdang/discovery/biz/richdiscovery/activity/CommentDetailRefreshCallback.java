/*
 * Once a share way is chosen in the share popup, asks RichCommentDetailActivity's presenter to
 * refresh the page.
 */
package com.dangdang.discovery.biz.richdiscovery.activity;

import com.dangdang.business.share.SharePopupWindow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentDetailRefreshCallback implements SharePopupWindow.ShareWayListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichCommentDetailActivity activity;

    CommentDetailRefreshCallback(RichCommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onShareWayChosen(String shareWay) {
        if (PatchProxy.proxy(new Object[]{shareWay}, this, changeQuickRedirect, false, 27263, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Without a presenter the choice is ignored and nothing reloads.
        if (activity.presenter != null) {
            activity.presenter.refresh();
        }
    }
}
