/*
 * Click handler that collapses ECardFragment's cart panel by calling setCartExpanded(false),
 * wrapped in the NBS click instrumentation.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CollapseClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * The Fragment.
     */
    final ECardFragment fragment;

    /**
     * Instantiates a new Collapse click listener.
     *
     * @param fragment the fragment
     */
    CollapseClickListener(ECardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // onClickEventExit is called before the early return, so each onClickEventEnter is still
        // paired with an exit when a patch takes over the click.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 10650, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Collapsing has no condition, unlike expanding in ExpandToggleClickListener, which first
        // checks the total.
        this.fragment.setCartExpanded(false);
        NBSActionInstrumentation.onClickEventExit();
    }
}
