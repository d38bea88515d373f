/*
 * Expands the collapsed search history when its more item is tapped, by calling expandHistory on
 * the MasterHistoryVH held in the holder's outer field.
 */
package com.dangdang.buy2.mastersearch.vh;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MoreHistoryClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The holder whose outer MasterHistoryVH receives the expand call.
     */
    final MasterHistoryVH.MoreHistoryVH moreHistoryVH;

    MoreHistoryClickListener(MasterHistoryVH.MoreHistoryVH moreHistoryVH) {
        this.moreHistoryVH = moreHistoryVH;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy supports the call, the expand is skipped, but the instrumentation exit
        // and click tracking still run.
        if (PatchProxy
            .proxy(new Object[] { view }, this, changeQuickRedirect, false, 20158, new Class[] { View.class }, Void.TYPE)
            .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        moreHistoryVH.outer.expandHistory();
        // Exit and tracking run on both paths, pairing the onClickEventEnter call at the top.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
