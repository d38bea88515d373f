/*
 * Click handler that opens the sort tab for one quick-sort item. It marks the item selected, turns
 * its arrow to 270 degrees and switches the background to the no-bottom-line drawable with a 6dp
 * top margin. It then calls selectTab on the legend view. When the hosting context reports more
 * content through LegendListCallbacks.hasMore(), these steps are deferred by 400 ms through
 * QuickSortDelayedRunnable instead.
 */
package com.dangdang.buy2.legend.vh;

import com.dangdang.buy2.legend.data.FilterModule;

import android.view.View;
import android.widget.FrameLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.contract.LegendContract;
import com.dangdang.buy2.legend.main.LegendListCallbacks;
import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class QuickSortClickListener implements View.OnClickListener {
    final LegendQuickItemViewHolder holder;
    final LegendContract.LegendView adapter;
    final int position;
    final FilterModule.FilterGroup sortItem;
    public static ChangeQuickRedirect changeQuickRedirect;

    QuickSortClickListener(LegendQuickItemViewHolder holder, LegendContract.LegendView adapter, int position, FilterModule.FilterGroup sortItem) {
        this.holder = holder;
        this.adapter = adapter;
        this.position = position;
        this.sortItem = sortItem;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17455, new Class[]{View.class}, Void.TYPE).isSupported) {
            // A context that does not implement LegendListCallbacks always takes the immediate
            // path.
            if ((view.getContext() instanceof LegendListCallbacks) && ((LegendListCallbacks) view.getContext()).hasMore()) {
                this.holder.background.postDelayed(new QuickSortDelayedRunnable(this), 400L);
                // The early return would skip the exit and tracking calls at the end, so they are
                // made here to keep the enter/exit pair balanced and the click tracked.
                NBSActionInstrumentation.onClickEventExit();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            this.adapter.setPosition(this.position);
            this.sortItem.setSelected(true);
            // Both rotation calls go to the arrow's animator; the later one sets the final
            // rotation of 270 degrees.
            this.holder.arrow.animate().rotation(1.0f);
            this.holder.arrow.animate().rotation(270.0f);
            this.holder.background.setBackgroundResource(R.drawable.legend_quick_sort_no_bottom_line_background);
            // The cast requires the background to sit in a FrameLayout. The margins become 6dp on
            // top and 0 on the other sides.
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) this.holder.background.getLayoutParams();
            layoutParams.setMargins(0, DensityUtils.dpToPx(this.holder.itemView.getContext(), 6.0f), 0, 0);
            this.holder.background.setLayoutParams(layoutParams);
            // selectTab runs last, after the item state and background have been updated.
            this.adapter.selectTab(this.position);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
