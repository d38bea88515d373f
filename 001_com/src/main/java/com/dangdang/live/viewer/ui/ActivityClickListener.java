/*
 * Handles a click on the viewer details screen by starting an asynchronous storage-permission
 * request, answered through a PlayerPermissionCallback, when the activity has not recorded the
 * permission as granted, and then closing the activity's more panel.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.dangdang.core.permission.PermissionRequester;
import com.dangdang.utils.PermissionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ActivityClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ViewerDetailsActivity activity;

    ActivityClickListener(ViewerDetailsActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the hot-patch proxy reports the call as handled, the original body is skipped, but
        // the click-exit instrumentation call still runs so that every enter is paired with an
        // exit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31009, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The permission result is not awaited; the more panel is dismissed right after, whether or not
        // permission is granted.
        if (!this.activity.permissionGranted) {
            PermissionRequester.create().setCallback(new PlayerPermissionCallback(this)).requestPermissions(this.activity, PermissionHelper.getStoragePermissions());
        }
        this.activity.dismissMorePanel();
        NBSActionInstrumentation.onClickEventExit();
    }
}
