/*
 * Click handler that toggles one quick-filter option in the legend filter bar. It asks the
 * LegendContract.LegendView whether the option is already matched, then flips the FilterGroup's
 * selected flag, updates its options and restyles the item. Finally it calls openUrl with the new
 * state and notifies the view of the change.
 */
package com.dangdang.buy2.legend.vh;

import com.dangdang.buy2.legend.data.FilterModule;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.contract.LegendContract;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class QuickFilterClickListener implements View.OnClickListener {
    final LegendQuickItemViewHolder holder;
    final LegendContract.LegendView adapter;
    final int position;
    final FilterModule.FilterGroup filterItem;
    public static ChangeQuickRedirect changeQuickRedirect;

    QuickFilterClickListener(LegendQuickItemViewHolder holder, LegendContract.LegendView adapter, int position, FilterModule.FilterGroup filterItem) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
        this.filterItem = filterItem;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17454, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The position is recorded first, so getPosition() in the log call below returns this
            // item's position.
            this.adapter.setPosition(this.position);
            // A match means the option is active, so this click deselects it; otherwise the click
            // selects it.
            if (this.adapter.isMatched(this.filterItem.getType2(), null, this.filterItem.getId())) {
                this.filterItem.setSelected(false);
                this.filterItem.getOptions().remove(this.filterItem.getId());
                // Deselected look: normal drawable, text #141414 and state flag 0. openUrl then
                // gets false for this option.
                this.holder.updateBackground( R.drawable.legend_filter_item_normal, "#141414", 0);
                this.adapter.openUrl(this.filterItem.getType2(), null, this.filterItem.getId(), false);
                this.adapter.notifyDataChanged();
            } else {
                // Event 7602 is logged only when selecting, tagged with the option's display name
                // as tab=<displayName>; deselecting logs nothing.
                AppLogger.logEvent(view.getContext(), this.adapter.getPosition(), 7602, "", "", 0, "tab=" + this.filterItem.getDisplayName());
                this.filterItem.setSelected(true);
                this.filterItem.getOptions().add(this.filterItem.getId());
                // The selected look mirrors the other branch: pick drawable, text #FF4433 and flag
                // 1, then openUrl with true.
                this.holder.updateBackground( R.drawable.legend_filter_item_pick, "#FF4433", 1);
                this.adapter.openUrl(this.filterItem.getType2(), null, this.filterItem.getId(), true);
                this.adapter.notifyDataChanged();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
