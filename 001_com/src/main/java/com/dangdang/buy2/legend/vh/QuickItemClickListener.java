/*
 * Handles a click on a quick-filter tab. It stores the tab position with the view callback, marks
 * the filter group selected, and restyles the holder's arrow and background into the open state.
 * It then asks the callback to select the same tab. The holder, callback, position and group are
 * fixed when the listener is built, so each listener serves one tab.
 */
package com.dangdang.buy2.legend.vh;

import android.view.View;
import android.widget.FrameLayout;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.contract.LegendContract;
import com.dangdang.buy2.legend.data.FilterModule;
import com.dangdang.core.ui.dimen.DimensionUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class QuickItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LegendQuickItemViewHolder holder;
    final LegendContract.LegendView callback;
    final int position;
    final FilterModule.FilterGroup item;

    QuickItemClickListener(LegendQuickItemViewHolder holder, LegendContract.LegendView callback, int position, FilterModule.FilterGroup item) {
        this.holder = holder;
        this.callback = callback;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14249, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The position is stored before selectTab runs at the end, so the callback's stored
        // position already matches the tab being selected.
        this.callback.setPosition(this.position);
        this.item.setSelected(true);
        holder.arrowView.animate().rotation(1);
        holder.arrowView.animate().rotation(270);
        holder.filterBgView.setBackgroundResource(R.drawable.legend_quick_sort_no_bottom_line_background);
        FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) holder.filterBgView.getLayoutParams();
        // The 6dp top margin is converted to pixels with the item view's context, for example 18
        // px at a density of 3.0. The other three margins are set to zero.
        layout.setMargins(0, DimensionUtil.dipToPx(this.holder.itemView.getContext(), 6.0F), 0, 0);
        holder.filterBgView.setLayoutParams(layout);
        this.callback.selectTab(this.position);
        NBSActionInstrumentation.onClickEventExit();
    }

}
