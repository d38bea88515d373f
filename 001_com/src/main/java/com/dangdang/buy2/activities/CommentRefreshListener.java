/*
 * Toggle callback for the comment screen: the flag is stored as the activity's forceExit and
 * decides whether the error layout is shown (true) or dismissed (false).
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描述：切换错误页显示的回调
 */
public final class CommentRefreshListener implements CommentActivity.ToggleCallback {
    public static ChangeQuickRedirect patchRedirect;
    final CommentActivity activity;

    CommentRefreshListener(CommentActivity activity) {
        this.activity = activity;
    }

    /**
     * 显示或隐藏错误页
     * @param refresh
     */
    @Override
    public final void onToggle(boolean refresh) {
        if (PatchProxy.proxy(new Object[]{new Byte(refresh ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 2735, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }

        // Setting forceExit first means the field already holds the new value while either layout
        // method runs.
        activity.forceExit = refresh;

        if (refresh) {
            activity.visibleErrorLayout();
        } else {
            activity.dismissErrorLayout();
        }
    }
}
