/*
 * Handles a tap on one category entry. It records the tapped position as the adapter's selected
 * index, tells the adapter's listener which tab was chosen, and redraws the adapter so its rows
 * bind against the new index.
 */
package com.dangdang.discovery.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MumBabyClubCategoryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MumBabyClubCategoryItemAdapter adapter;

    final int position;

    /**
     * The position is fixed when the listener is created, and it is the value that gets stored and
     * reported.
     */
    MumBabyClubCategoryClickListener(MumBabyClubCategoryItemAdapter mumBabyClubCategoryItemAdapter, int i) {
        this.adapter = mumBabyClubCategoryItemAdapter;
        this.position = i;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29997, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The index is stored before the callback and the redraw, so the redraw binds against the
        // new selection. The redraw runs even when no listener is set.
        this.adapter.selectedIndex = this.position;
        if (this.adapter.listener != null) {
            this.adapter.listener.onTabSelected(this.position);
        }
        this.adapter.notifyDataSetChanged();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
