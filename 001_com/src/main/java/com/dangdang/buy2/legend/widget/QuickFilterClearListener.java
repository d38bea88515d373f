/*
 * Handles the clear button of the quick-filter popup. It logs a click event for the current tab,
 * empties the selected names and redraws the option list. The popup stays open and no result
 * callback is called.
 */
package com.dangdang.buy2.legend.widget;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class QuickFilterClearListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final QuickFilterPopup popup;

    QuickFilterClearListener(QuickFilterPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14383, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Logs event 8705 with the current group's display name, so currentGroup must be non-null
        // here.
        DebugLog.logEventDetailed(
                popup.context,
                popup.filterHelper.getPosition(),
                8705,
                "",
                "",
                0,
                "tab=" + popup.currentGroup.getDisplayName()
        );
        // Emptying the collection does not redraw the list by itself, so the adapter is told to
        // rebind.
        popup.selectedNames.clear();
        popup.quickFilterAdapter.notifyDataSetChanged();
        NBSActionInstrumentation.onClickEventExit();
    }
}
