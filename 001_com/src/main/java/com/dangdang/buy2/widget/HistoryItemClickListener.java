/*
 * Passes a tap on a history entry to the HistorySearchView's item listener, using the string form
 * of the clicked view's tag; with no listener set, nothing happens.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HistoryItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HistorySearchView owner;

    HistoryItemClickListener(HistorySearchView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The call needs both an unpatched method and a non-null listener; the view's tag must be
        // non-null for toString.
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 21178, new Class[]{View.class}, Void.TYPE).isSupported && this.owner.itemListener != null) {
            this.owner.itemListener.onHistoryItemClick(v.getTag().toString());
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
