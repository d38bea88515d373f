/*
 * Closes the desktop popup list when the view it is attached to is clicked, wrapping the call in
 * the same instrumentation enter and exit as the other click listeners.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class GuanListDismissListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final PopupGuanList list;

    GuanListDismissListener(PopupGuanList list) {
        this.list = list;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // On a patched call the body is skipped, but the instrumentation exit and click tracking
        // still run, so every enter has a matching exit.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25741, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        list.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
