/*
 * Menu callback for the comment details screen that turns each of its three menu actions into a
 * navigation through UrlDispatcher using the activity's context. Edit uses a URL that the activity
 * builds, while messages and discover use fixed schemes with a floor parameter appended.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.widget.MessageMenuPopup;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentDetailsNavigationCallback implements MessageMenuPopup.MenuActionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CommentDetailsListActivity activity;

    CommentDetailsNavigationCallback(CommentDetailsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEditorClick() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3903, new Class[0], Void.TYPE).isSupported) {
            // The edit URL is requested from the activity at click time, so it reflects the
            // activity's state at the moment of the click rather than when this callback was
            // constructed.
            UrlDispatcher.getInstance().resolveAction(activity.mContext, activity.getEditCommentUrl()).navigate();
        }
    }

    @Override
    public final void onMessageClick() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3904, new Class[0], Void.TYPE).isSupported) {
            UrlDispatcher.getInstance().resolveAction(activity.mContext, "msgcenter://").appendParams("floor=消息").navigate();
        }
    }

    @Override
    public final void onDiscoverClick() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3905, new Class[0], Void.TYPE).isSupported) {
            UrlDispatcher.getInstance().resolveAction(activity.mContext, "faxianfeed://").appendParams("floor=发现").navigate();
        }
    }
}
