/*
 * Handles the decline button of the settings prompt built by
 * PermissionUtils.showSettingDialogWithListener. It cancels the dialog and notifies an optional
 * dismiss listener. Then, by flags fixed at construction, it may end the process or finish the
 * hosting Activity. Its steps match those of DismissClickListener.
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
public final class SettingDismissClickListener implements View.OnClickListener {
    final boolean exitApp;
    final boolean finishActivity;
    final com.dangdang.utils.dialog.PopupDialog dialog;
    final com.dangdang.core.permission.PermissionDismissListener permissionListener;
    final Context context;

    SettingDismissClickListener(com.dangdang.utils.dialog.PopupDialog dialog,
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
        // A hot-patched click still pairs the enter call with its exit and records the click
        // before returning.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 38948, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        dialog.cancel();
        if (permissionListener != null) {
            permissionListener.onDismiss();
        }
        // System.exit stops the process, so finishing and tracking never run when exitApp is true;
        // the caller in PermissionUtils passes false.
        if (exitApp) {
            System.exit(0);
        }
        // finishActivity requires context to be an Activity; any other Context makes the cast
        // throw ClassCastException.
        if (finishActivity) {
            ((Activity) context).finish();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
