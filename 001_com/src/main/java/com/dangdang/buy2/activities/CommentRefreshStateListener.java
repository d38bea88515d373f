/*
 * Maps the boolean passed to onErrorStateChanged onto CommentActivity: it is stored in errorState,
 * and the error layout is shown for true and hidden for false.
 */
package com.dangdang.buy2.activities;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 评论页错误状态监听.
 */
public final class CommentRefreshStateListener implements CommentActivity.OnErrorStateListener {
public static ChangeQuickRedirect patchRedirect;
final CommentActivity activity;

CommentRefreshStateListener(CommentActivity activity) {
    this.activity = activity;
}

@Override
public final void onErrorStateChanged(boolean isRefreshing) {
    if (PatchProxy.proxy(new Object[]{Byte.valueOf(isRefreshing ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 3863, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
        return;
    }
    // errorState takes the incoming value on every call, before the layout is switched, so the two
    // never disagree.
    activity.errorState = isRefreshing;
    if (isRefreshing) {
        activity.visibleErrorLayout();
    } else {
        activity.dismissErrorLayout();
    }
}
}
