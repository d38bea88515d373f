/*
 * Click handler for one title of the worth-to-buy tab bar. It moves the activity's viewPager to
 * the page at the index saved when the title was created. Instrumentation enter and exit calls
 * bracket both the patched and the normal path.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DdWorthToBuyTitleClickListener implements View.OnClickListener {
    final DdWorthToBuyIndicatorAdapter parent;

    /**
     * Set by the adapter from the title's index and never changed, so each title always opens the
     * same page.
     */
    final int position;

    DdWorthToBuyTitleClickListener(final DdWorthToBuyIndicatorAdapter parent, int position) {
        this.parent = parent;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 3069, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The exit hook also runs on the patched return, keeping it paired with the enter
            // above.
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The viewPager is reached through the adapter's activity, so the click works even though
        // the listener knows only its adapter.
        this.parent.activity.viewPager.setCurrentItem(this.position);
        NBSActionInstrumentation.onClickEventExit();
    }

    public static ChangeQuickRedirect patchRedirect = null;
}
