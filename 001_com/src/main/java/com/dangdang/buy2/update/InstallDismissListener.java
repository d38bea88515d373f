/*
 * Click handler that closes the updater's install dialog and clears the reference to it;
 * ApkUpdater.showInstallDialog registers it as that dialog's wait listener. On both return paths
 * the click is bracketed by NBSActionInstrumentation enter and exit calls and reported to
 * SensorsDataAutoTrackHelper, including when PatchProxy reports the call as handled.
 */
package com.dangdang.buy2.update;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class InstallDismissListener implements android.view.View.OnClickListener
{
    public static ChangeQuickRedirect redirect;
    final ApkUpdater updater;

    InstallDismissListener(ApkUpdater apkupdater)
    {
        updater = apkupdater;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view)
    {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]
                {view}, this, redirect, false, 24200, new Class[]
                {View.class}, Void.TYPE).isSupported)
        {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Assumes installDialog is still set. It is the dialog this listener was attached to,
        // unless a later showInstallDialog call replaced it.
        updater.installDialog.dismiss();
        updater.installDialog = null;
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
