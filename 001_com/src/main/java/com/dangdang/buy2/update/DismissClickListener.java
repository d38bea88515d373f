/*
 * Click handler that closes the owner's update dialog and clears the owner's field for it,
 * changing no download or install state. The click instrumentation hooks run on both the patched
 * path and the normal path.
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
public final class DismissClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect redirect;
    final ApkUpdater owner;

    DismissClickListener(ApkUpdater owner) {
        this.owner = owner;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 24206, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        owner.updateDialog.dismiss();
        // The field is cleared after dismiss, so code that later reads updateDialog on the owner
        // sees null rather than a closed dialog.
        owner.updateDialog = null;
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
