/*
 * Copies an error-state change onto CommentActivity: the flag is stored on the activity, and the
 * error layout is shown for true and dismissed for false.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 评论页错误状态监听.
 */
public final class CommentErrorStateListener implements CommentActivity.OnErrorStateListener {
public static ChangeQuickRedirect patchRedirect;
final CommentActivity activity;

CommentErrorStateListener(CommentActivity activity) {
    this.activity = activity;
}

@Override
public final void onErrorStateChanged(boolean isError) {
    if (PatchProxy.proxy(new Object[]{Byte.valueOf(isError ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 3861, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
        return;
    }
    // The flag is stored before the layout changes, so any activity code those calls run reads the
    // new value.
    activity.errorState = isError;
    if (isError) {
        activity.visibleErrorLayout();
    } else {
        activity.dismissErrorLayout();
    }
}
}
