/*
 * Toggles one quick-filter option when its cell is tapped. It first stores the tapped position on
 * the LegendView, then asks that view whether the option's type and id are already applied, and
 * flips the state. The group's selected flag, its options collection and the holder's icon all
 * change, then openUrl gets the new state and the list is refreshed. Only selecting writes a log
 * event carrying the option's display name.
 */
package com.dangdang.buy2.legend.vh;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.legend.contract.LegendContract;
import com.dangdang.buy2.legend.data.FilterModule;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * @file 筛选条目点击
 */
@NBSInstrumented
public final class FilterItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final LegendQuickItemViewHolder holder;
    final LegendContract.LegendView item;
    /**
     * The adapter position captured when the listener was created, written to the view before
     * anything else.
     */
    final int position;
    /**
     * Its own id is added to or removed from its own options collection.
     */
    final FilterModule.FilterGroup filterItem;

    FilterItemClickListener(LegendQuickItemViewHolder holder, LegendContract.LegendView item, int position, FilterModule.FilterGroup filterItem) {
        this.holder = holder;
        this.item = item;
        this.position = position;
        this.filterItem = filterItem;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the redirect hook reports the call as handled, the toggle is skipped and only the
        // click exit is recorded.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14248, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // 记录点击位置
        item.setPosition(position);
        // The view's match state decides the branch, not filterItem's selected flag, so the toggle
        // follows what the view reports as applied.
        if (item.isMatched(filterItem.getType2(), null, filterItem.getId())) {
            filterItem.setSelected(false);
            // For example, options {a, b} with id b become {a}.
            filterItem.getOptions().remove(filterItem.getId());
            holder.updateIcon(R.drawable.legend_filter_item_normal, "#141414", 0);
            // openUrl receives the same type and id with false here and true in the select branch,
            // so both directions go through one call.
            item.openUrl(filterItem.getType2(), null, filterItem.getId(), false);
            item.notifyDataChanged();
        } else {
            // The logged position comes from getPosition, which returns the value set just before
            // the branch.
            DebugLog.logEventDetailed(view.getContext(), item.getPosition(), 7602, "", "", 0, "tab=" + filterItem.getDisplayName());
            filterItem.setSelected(true);
            filterItem.getOptions().add(filterItem.getId());
            // The pick drawable, accent color and state 1 mirror the normal drawable, dark color
            // and state 0 used when deselecting.
            holder.updateIcon(R.drawable.legend_filter_item_pick, "#FF4433", 1);
            item.openUrl(filterItem.getType2(), null, filterItem.getId(), true);
            item.notifyDataChanged();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

}
