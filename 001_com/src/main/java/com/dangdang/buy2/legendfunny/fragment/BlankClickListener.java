/*
 * Click handler for the blank area outside the footprint panel; a click starts the panel's closing
 * animation through LegendFootHistoryFragment.hidePanel().
 */
package com.dangdang.buy2.legendfunny.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BlankClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final LegendFootHistoryFragment owner;

    BlankClickListener(LegendFootHistoryFragment legendFootHistoryFragment) {
        this.owner = legendFootHistoryFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The enter and exit tracing calls bracket every path: when a patch takes over the click,
        // exit is still called.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 14506, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            // The panel is not dismissed right away; the slide-out animation dismisses it when it
            // ends.
            LegendFootHistoryFragment.hidePanel(this.owner);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
