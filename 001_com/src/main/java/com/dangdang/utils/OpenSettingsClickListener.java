/*
 * Handles the positive button of the settings prompt. It cancels the dialog, records in a shared
 * static flag that the user was sent to settings, and opens this app's permission page through
 * PermissionUtils.openPermissionSettings.
 */
package com.dangdang.utils;

import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class OpenSettingsClickListener implements View.OnClickListener {
    final com.dangdang.utils.dialog.PopupDialog dialog;
    /**
     * Used to start the settings screen, and its package name picks which app's page opens.
     */
    final Context context;

    OpenSettingsClickListener(com.dangdang.utils.dialog.PopupDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 38949, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        dialog.cancel();
        // The flag is raised before the settings screen starts, so it already reads true when the
        // user comes back to the app.
        PermissionUtils.returnedFromSettings = true;
        PermissionUtils.openPermissionSettings(context);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
