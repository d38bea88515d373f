/*
 * Toggle callback for the comment screen that records the status in the activity's forceExit field
 * and shows the error layout for true or hides it for false.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 描述：切换错误页显示的回调
 */
public final class CommentStatusListener implements CommentActivity.ToggleCallback {
    public static ChangeQuickRedirect patchRedirect;
    final CommentActivity activity;

    CommentStatusListener(CommentActivity activity) {
        this.activity = activity;
    }

    /**
     * 显示或隐藏错误页
     * @param status
     */
    @Override
    public final void onToggle(boolean status) {
        if (PatchProxy.proxy(new Object[]{new Byte(status ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 2736, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }

        // The field is updated before the layout call, so both stay in step even if the layout
        // method reads forceExit.
        activity.forceExit = status;

        if (status) {
            activity.visibleErrorLayout();
        } else {
            activity.dismissErrorLayout();
        }
    }
}
