/*
 * View click listener that asks ActivityH5Reader to show its reader dialog. NBS enter and exit
 * calls and Sensors click tracking bracket both the patched and the normal path.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * H5ReaderClickListener
 * ActivityH5Reader 点击监听
 */
@NBSInstrumented
public final class H5ReaderClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final ActivityH5Reader reader;

    H5ReaderClickListener(ActivityH5Reader activityH5Reader) {
        this.reader = activityH5Reader;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Each return below is preceded by onClickEventExit and trackViewOnClick. A new early
        // return must keep that pairing.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 3105, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Skipped when a patch handles the click.
        this.reader.showReaderDialog();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
