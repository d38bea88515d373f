/*
 * Handles the three entries of the info popup menu on the comment details screen. Each entry
 * routes through the shared UrlDispatcher using the activity's context. The message and discover
 * entries go to fixed schemes and add a floor parameter naming their entry, while the editor entry
 * uses a URL that the activity builds.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.widget.MyInfoPopupWindow;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CommentFloorNavigator implements MyInfoPopupWindow.MenuListener {
    CommentFloorNavigator(CommentDetailsListActivity activity) {
        this.activity = activity;
    }

    final CommentDetailsListActivity activity;
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final void onEditorClick() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2777, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The editor target comes from getEditCommentUrl and is given no floor parameter.
        UrlDispatcher.getInstance().route(activity.mContext, activity.getEditCommentUrl()).navigate();
    }

    @Override
    public final void onMessageClick() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2778, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The floor parameter goes to appendParams as one preformatted key=value string.
        UrlDispatcher.getInstance().route(activity.mContext, "msgcenter://").appendParams("floor=消息").navigate();
    }

    @Override
    public final void onDiscoverClick() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2779, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Follows the same pattern as the message entry, with the discover scheme and label, and
        // navigate is called only after the parameter is appended.
        UrlDispatcher.getInstance().route(activity.mContext, "faxianfeed://").appendParams("floor=发现").navigate();
    }
}
