package com.dangdang.buy2.legend.vh;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.bean.LegendFilterData;
import com.dangdang.buy2.legend.contract.FilterContract;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Toggles one quick-filter chip on or off and reapplies the filters.
 */
@NBSInstrumented
public final class QuickFilterClickListener implements View.OnClickListener {
    final LegendQuickItemViewHolder holder;
    final FilterContract.FilterPresenter adapter;
    final int position;
    final LegendFilterData.FilterGroup2 filterItem;
    public static ChangeQuickRedirect changeQuickRedirect;

    QuickFilterClickListener(LegendQuickItemViewHolder holder, FilterContract.FilterPresenter adapter, int position, LegendFilterData.FilterGroup2 filterGroup2) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
        this.filterItem = filterGroup2;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17454, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The position is set first, so the log call and applyFilter below see this chip's
            // position.
            this.adapter.setPosition(this.position);
            // The chip counts as selected when the presenter already holds its key and value. A
            // click on a selected chip deselects it.
            if (this.adapter.hasParam(this.filterItem.getKey(), null, this.filterItem.getValue())) {
                this.filterItem.setSelected(false);
                // Selected state and selectedValues are updated before applyFilter, so the
                // presenter sees the new state.
                this.filterItem.getSelectedValues().remove(this.filterItem.getValue());
                LegendQuickItemViewHolder.access$10900(this.holder, R.drawable.legend_filter_item_normal, "#141414", 0);
                this.adapter.applyFilter(this.filterItem.getKey(), null, this.filterItem.getValue(), false);
                this.adapter.clearFilters();
            } else {
                // A log event is sent only when the chip is selected, not when it is cleared.
                AppLogger.logEvent(view.getContext(), this.adapter.getPosition(), 7602, "", "", 0, "tab=" + this.filterItem.getName());
                this.filterItem.setSelected(true);
                this.filterItem.getSelectedValues().add(this.filterItem.getValue());
                // The selected look uses the picked drawable and "#FF4433". The normal look above
                // uses "#141414" with a flag of 0.
                LegendQuickItemViewHolder.access$10900(this.holder, R.drawable.legend_filter_item_pick, "#FF4433", 1);
                this.adapter.applyFilter(this.filterItem.getKey(), null, this.filterItem.getValue(), true);
                this.adapter.clearFilters();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
