/*
 * Runs after a permission request made for ViewerDetailsClickListener. When the permission is
 * granted, it calls the activity's removeWinMic and then openWinMic, in that order. A denial does
 * nothing.
 */
package com.dangdang.live.viewer.ui;

import com.dangdang.core.permission.PermissionCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ViewerPermissionCallback implements PermissionCallback {

    public static ChangeQuickRedirect patchRedirect;

    final ViewerDetailsClickListener owner;

    ViewerPermissionCallback(ViewerDetailsClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onPermissionDenied() {

    }

    @Override
    public final void onPermissionGranted() {
        // When PatchProxy reports this call as supported, patched code has replaced the body, and
        // neither activity call runs.
        if(PatchProxy.proxy(new Object[0], this, patchRedirect, false, 35825, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        owner.activity.removeWinMic();
        owner.activity.openWinMic();
    }
}
