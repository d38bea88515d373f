/*
 * Click handler for the update button. While an install is running it only shows a wait toast, and
 * when a finished download's file is still on disk it goes straight to the package check.
 * Otherwise it asks the owner for version info with false when storage permission is held, or
 * reports false to the owner's listener when it is not. The click instrumentation hooks run once
 * on each return path.
 */
package com.dangdang.buy2.update;

import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.utils.PermissionUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class UpdateClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirect;
    final ApkUpdater owner;

    UpdateClickListener(ApkUpdater owner) {
        this.owner = owner;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patch that handles this method replaces the body.
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 24207, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        if (ApkUpdater.installing) {
            ToastManager.get(owner.context).show("正在安装，请稍候");
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // Both the static completion flag and the file must hold, so a completed download whose
        // file was removed falls through to the version request.
        if (ApkUpdater.downloadComplete && owner.apkFile.exists()) {
            owner.verifyDownloadedApk(owner.context);
        } else {
            if (PermissionUtils.hasPermissions(PermissionUtils.storagePermissions())) {
                owner.requestVersionInfo(false);
            } else {
                if (owner.listener != null) {
                    owner.listener.onResult(false);
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
