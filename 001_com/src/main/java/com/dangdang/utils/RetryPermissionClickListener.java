/*
 * Handles the retry button of the permission request dialog. It cancels the dialog and asks again
 * for the same permissions through PermissionUtils.requestPermissions2, using the target and
 * request code captured when the dialog was built.
 */
package com.dangdang.utils;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class RetryPermissionClickListener implements View.OnClickListener {
    /**
     * Activity or androidx Fragment that receives the permission result; any other type makes the
     * repeated request do nothing.
     */
    final Object target;
    final int requestCode;
    final String[] permissions;
    final com.dangdang.utils.dialog.PopupDialog dialog;

    RetryPermissionClickListener(com.dangdang.utils.dialog.PopupDialog dialog, Object target, int requestCode, String[] permissions) {
        this.dialog = dialog;
        this.target = target;
        this.requestCode = requestCode;
        this.permissions = permissions;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A hot-patched click still pairs the enter call with its exit and records the click
        // before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 38947, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        dialog.cancel();
        // Permissions granted since the dialog appeared are filtered out there, so only those
        // still missing are requested again.
        PermissionUtils.requestPermissions2(target, requestCode, permissions);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
