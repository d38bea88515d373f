/*
 * Click handler for the cancel button of the permission dialogs: it cancels the dialog, runs the
 * optional dismiss callback, then exits the process or finishes the hosting activity according to
 * the two flags fixed at construction.
 */
package com.dangdang.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dangdang.core.permission.PermissionDismissCallback;
import com.dangdang.utils.dialog.PopupDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 权限对话框点击事件
 */
@NBSInstrumented
public final class PermissionDialogListener implements View.OnClickListener {

    final Context context;
    final PopupDialog dialog;
    final PermissionDismissCallback callback;
    /**
     * When true, onClick ends the process with System.exit(0), so the finish step after it is not
     * reached; PermissionHelper's dialogs pass false.
     */
    final boolean exitApp;
    /**
     * When true, context must be an Activity, or the cast in onClick throws.
     */
    final boolean finishActivity;
    public static ChangeQuickRedirect quickRedirect;

    PermissionDialogListener(PopupDialog dialog,
            PermissionDismissCallback callback,
            boolean exitApp,
            boolean finishActivity,
            Context context) {
        this.dialog = dialog;
        this.callback = callback;
        this.exitApp = exitApp;
        this.finishActivity = finishActivity;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        // The enter and exit calls bracket every return path, including the early patched return.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[] {v}, this, quickRedirect, false, 33576, new Class[] {View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        dialog.cancel();

        if (callback != null) {
            callback.onDismiss();
        }

        if (exitApp) {
            System.exit(0);
        }

        if (finishActivity) {
            ((Activity)context).finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
