/*
 * Click handler that hides ECardFragmentNew's cart panel by calling setCartVisible(false), wrapped
 * in the NBS click instrumentation.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CollapseNewClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * The Fragment.
     */
    final ECardFragmentNew fragment;

    /**
     * Instantiates a new Collapse new click listener.
     *
     * @param ecfn the ecfn
     */
    CollapseNewClickListener(ECardFragmentNew ecfn) {
        this.fragment = ecfn;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The exit call comes before the return, so the instrumentation's enter/exit pair stays
        // matched even when a patch handles the click.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 10705, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Closing needs no check on the total here, whereas opening in
        // ExpandNewToggleClickListener requires a non-zero total.
        this.fragment.setCartVisible(false);
        NBSActionInstrumentation.onClickEventExit();
    }
}
