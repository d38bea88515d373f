/*
 * Click handler for the confirm button of the owner's install dialog. Unless an install is already
 * running, it closes the dialog, drops the owner's reference to it and hands this listener's
 * context to the owner's check of the downloaded package. Each return path calls the click-exit
 * and view-tracking hooks, so they stay paired with the enter hook.
 */
package com.dangdang.buy2.update;

import android.content.Context;
import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ConfirmInstallListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirect;
    final Context context;

    final ApkUpdater owner;

    ConfirmInstallListener(ApkUpdater owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patch that handles this method replaces the body, and the hooks still run before
        // returning.
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 24204, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // The installing flag is static, so it is shared by every updater; while it is set, the
        // dialog stays open and only an "installing, please wait" toast is shown.
        if (ApkUpdater.installing) {
            ToastManager.get(owner.context).show("正在安装，请稍候");
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        owner.installDialog.dismiss();
        owner.installDialog = null;
        owner.verifyDownloadedApk(context);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
