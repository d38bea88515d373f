/*
 * Toggle callback for the comment screen that copies the flag into the activity's forceExit field,
 * then shows the error layout when it is true or dismisses it when it is false.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描述：切换错误页显示的回调
 */
public final class CommentLoadingListener implements CommentActivity.ToggleCallback {
    public static ChangeQuickRedirect patchRedirect;
    final CommentActivity activity;

    CommentLoadingListener(CommentActivity activity) {
        this.activity = activity;
    }

    /**
     * 显示或隐藏错误页
     * @param toggle
     */
    @Override
    public final void onToggle(boolean toggle) {
        if (PatchProxy.proxy(new Object[] { new Byte(toggle?(byte) 1:(byte) 0) }, this, patchRedirect, false, 2732, new Class[] {boolean.class}, Void.TYPE).isSupported) {
            return;
        }

        // forceExit is written before the layout changes, so it already matches the new state when
        // visibleErrorLayout or dismissErrorLayout runs.
        activity.forceExit = toggle;

        if (toggle) {
            activity.visibleErrorLayout();
        } else {
            activity.dismissErrorLayout();
        }
    }
}
