/*
 * Closes a permission prompt when its decline button is pressed. The click cancels the dialog and
 * tells an optional dismiss listener. It may then end the process or finish the hosting Activity,
 * according to two flags fixed at construction. PermissionUtils.showRequestDialogWithListener
 * builds one of these for its left button and always passes exitApp as false.
 */
package com.dangdang.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class DismissClickListener implements View.OnClickListener {
    final boolean exitApp;
    final boolean finishActivity;
    final com.dangdang.utils.dialog.PopupDialog dialog;
    final com.dangdang.core.permission.PermissionDismissListener permissionListener;
    final Context context;

    DismissClickListener(com.dangdang.utils.dialog.PopupDialog dialog,
                         com.dangdang.core.permission.PermissionDismissListener listener, boolean exitApp, boolean finishActivity, Context context) {
        this.dialog = dialog;
        this.permissionListener = listener;
        this.exitApp = exitApp;
        this.finishActivity = finishActivity;
        this.context = context;
    }

    public static ChangeQuickRedirect patchRedirect;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If a hot patch takes over this click, the exit and tracking calls still run before
        // returning, so every enter call gets its matching exit.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 38946, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        dialog.cancel();
        if (permissionListener != null) {
            permissionListener.onDismiss();
        }
        // System.exit ends the process, so when exitApp is true neither the finish step nor the
        // tracking calls below run.
        if (exitApp) {
            System.exit(0);
        }
        // context must be an Activity whenever finishActivity is true, or the cast throws
        // ClassCastException.
        if (finishActivity) {
            ((Activity) context).finish();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
