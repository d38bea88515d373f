/*
 * Turns a long-pressed history entry into delete mode. It logs the event, marks the holder's data
 * as changed and lets the holder dispatch the click. It then sets the item's weight to 2 so it
 * rebinds as a delete item, stores the view's width in rank, and notifies the adapter about that
 * single position. Unless a patch supplies the result, the long press is reported as consumed.
 */
package com.dangdang.buy2.mastersearch.viewholder;

import android.view.View;

import com.dangdang.buy2.mastersearch.model.SearchHistory;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HistoryLongClickListener implements View.OnLongClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MasterHistoryVH historyVH;

    HistoryLongClickListener(MasterHistoryVH masterHistoryVH) {
        this.historyVH = masterHistoryVH;
    }

    @Override
    public final boolean onLongClick(View view) {
        boolean z;
        NBSActionInstrumentation.onLongClickEventEnter(view, this);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16942, new Class[]{View.class}, Boolean.TYPE);
        // A supported patch's Boolean result is returned in place of the normal handling.
        if (result.isSupported) {
            z = ((Boolean) result.result).booleanValue();
            NBSActionInstrumentation.onLongClickEventExit();
            return z;
        }
        SearchHistory.HistoryItem historyItem = (SearchHistory.HistoryItem) view.getTag();
        if (historyItem != null) {
            DebugLog.logEventDetailed(this.historyVH.context, 1020, 4611, "", "", 0, "");
            this.historyVH.dataChanged = true;
            MasterHistoryVH masterHistoryVH = this.historyVH;
            masterHistoryVH.dispatchItemClick(view);
            historyItem.weight = 2;
            // rank is set to the view's current pixel width, for example 180 for a 180 px wide
            // entry, not to an order.
            historyItem.rank = view.getWidth();
            this.historyVH.adapter.notifyItemChanged(this.historyVH.historyData.historyItems.indexOf(historyItem));
        }
        // The method returns true even when the view carries no HistoryItem tag, so the press is
        // still consumed.
        z = true;
        NBSActionInstrumentation.onLongClickEventExit();
        return z;
    }

}
