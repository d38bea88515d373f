/*
 * Runs after a permission request made from an ActivityClickListener and, on grant, starts
 * playback on that listener's ViewerDetailsActivity.
 */
package com.dangdang.live.viewer.ui;

import com.dangdang.core.permission.PermissionCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PlayerPermissionCallback implements PermissionCallback {
    public static ChangeQuickRedirect redirectTarget;
    final ActivityClickListener clickListener;

    PlayerPermissionCallback(ActivityClickListener activityClickListener) {
        this.clickListener = activityClickListener;
    }

    @Override
    public final void onGranted() {
        if (!PatchProxy.proxy(new Object[0], this, redirectTarget, false, 31010, new Class[0], Void.TYPE).isSupported) {
            // The flag is recorded first, then playback starts, and only afterwards is the initial
            // data loaded.
            this.clickListener.activity.permissionGranted = true;
            this.clickListener.activity.startPlay();
            this.clickListener.activity.initData();
        }
    }

    @Override
    public final void onDenied() {
    }
}
