/*
 * Result of the storage permission request started by FeedbackClickListener: on grant it marks
 * feedback submitted on the activity reached through that listener and starts the IM log upload;
 * on denial nothing happens, so the next tap asks again.
 */
package com.dangdang.live.viewer.ui;

import com.dangdang.core.permission.PermissionCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 反馈：权限申请回调
 */
public final class FeedbackPermissionCallback implements PermissionCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FeedbackClickListener parent;

    FeedbackPermissionCallback(FeedbackClickListener p) {
        parent = p;
    }

    @Override
    public void onGranted() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 35842, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        parent.activity.feedbackSubmitted = true;
        parent.activity.uploadImLogs();
    }

    @Override
    public void onDenied() {
    }
}
