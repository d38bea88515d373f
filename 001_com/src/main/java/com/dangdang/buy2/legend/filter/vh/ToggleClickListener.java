package com.dangdang.buy2.legend.filter.vh;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Toggles the floor's expanded state and expands or collapses the section.
 */
@NBSInstrumented
public final class ToggleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final LegendFilterNormalVH owner;

    ToggleClickListener(LegendFilterNormalVH owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View view) {
        // Every return path must call onClickEventExit to pair with this enter call.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 13982, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        view.requestFocus();
        // The flag is flipped before animating, so expand and collapse run with the
        // new state already stored.
        owner.floor.expanded = !owner.floor.expanded;
        if (owner.floor.expanded) {
            owner.expand();
        } else {
            owner.collapse();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
