/*
 * Puts a history item into delete mode on a long press. It logs an event, marks the owner for
 * rebinding and dispatches the click through MasterHistoryVH. It then sets the item's state to 2,
 * records the item's current width and rebinds that row. Unless PatchProxy handles the call, the
 * press is consumed.
 */
package com.dangdang.buy2.mastersearch.vh;

import android.view.View;

import com.dangdang.buy2.mastersearch.model.SearchHistory;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HistoryLongClickListener implements View.OnLongClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final MasterHistoryVH history;

    HistoryLongClickListener(MasterHistoryVH history) {
        this.history = history;
    }

    @Override
    public final boolean onLongClick(View view) {
        NBSActionInstrumentation.onLongClickEventEnter(view, this);
        // When PatchProxy reports the call as supported, its result becomes this method's return
        // value.
        PatchProxyResult result = PatchProxy
            .proxy(new Object[] { view }, this, changeQuickRedirect, false, 20155, new Class[] { View.class },
                Boolean.TYPE);
        if (result.isSupported) {
            boolean longClick = (Boolean) result.result;
            NBSActionInstrumentation.onLongClickEventExit();
            return longClick;
        }

        SearchHistory.HistoryItem item = (SearchHistory.HistoryItem) view.getTag();
        // A view without a HistoryItem tag does nothing, but the press is still consumed.
        if (item != null) {
            //point
            AppLogger.logEvent(history.context, 1020, 4611, "", "", 0, "");

            history.needsRebind = true;
            history.dispatchClick(view);

            // switch the item into delete state
            item.state = 2;
            // The width before the state change is stored on the item. The row is then rebound at
            // the item's index in model.historyItems.
            item.width = view.getWidth();
            int changedPos = history.model.historyItems.indexOf(item);
            history.adapter.notifyItemChanged(changedPos);
        }
        NBSActionInstrumentation.onLongClickEventExit();
        // Returning true consumes the long press, so Android does not also deliver a click for it.
        return true;
    }
}
