/*
 * Click handler that scrolls the goodshopp list of DiscoveryGoodshoppActivity back to its first
 * item. Each click is wrapped in the instrumentation agent's enter and exit calls.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class GoTopClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final DiscoveryGoodshoppActivity activity;

    GoTopClickListener(DiscoveryGoodshoppActivity activity) {
        this.activity = activity;
    }

    /**
     * @see View.OnClickListener#onClick(View)
     */
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy
                .proxy(new Object[]{v}, this, changeQuickRedirect, false, 3175,
                        new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            // The exit call must match the enter above, so it is repeated on this early return
            // taken when a patch handles the click.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Position 0 is the first item of the list.
        activity.goodshoppList.scrollToPosition(0);
        NBSActionInstrumentation.onClickEventExit();
    }
}
