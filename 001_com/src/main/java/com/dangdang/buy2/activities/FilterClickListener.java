/*
 * Click listener that toggles the expanded state of the activity's addressAdapter, wrapped in
 * click instrumentation.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FilterClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final FilterActivity activity;

    FilterClickListener(FilterActivity filterActivity) {
        this.activity = filterActivity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 3265, new Class[]{View.class}, Void.TYPE).isSupported) {
            // addressAdapter is used without a null check, so it must be set before this listener
            // can fire.
            this.activity.addressAdapter.toggleExpanded();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
