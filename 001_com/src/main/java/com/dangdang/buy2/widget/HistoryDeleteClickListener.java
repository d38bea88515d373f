/*
 * Handles the delete tap on one history entry of a HistorySearchView. The clicked view's tag names
 * the entry: it is removed from storage and from historyList, the view leaves historyFlow, a
 * DismissRunnable is posted for 150 ms later, and updateVisibility refreshes the owner.
 */
package com.dangdang.buy2.widget;

import android.os.Handler;
import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HistoryDeleteClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HistorySearchView owner;

    HistoryDeleteClickListener(HistorySearchView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 21179, new Class[]{View.class}, Void.TYPE).isSupported) {
            DebugLog.logEventDetailed(this.owner.context, 1020, 5132, "", "", 0, "");
            // The tag must be non-null: removeHistory takes its string form, while
            // historyList.remove takes the tag object itself.
            this.owner.removeHistory(view.getTag().toString());
            this.owner.historyList.remove(view.getTag());
            // This second PatchProxy check, against the owner's redirect, guards only the view
            // removal and delayed dismiss; updateVisibility runs either way.
            if (!PatchProxy.proxy(new Object[]{view}, this.owner, HistorySearchView.patchRedirect, false, 21170, new Class[]{View.class}, Void.TYPE).isSupported) {
                this.owner.historyFlow.removeView(view);
                new Handler().postDelayed(new DismissRunnable(this.owner), 150);
            }
            this.owner.updateVisibility();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
