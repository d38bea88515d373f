/*
 * Click handler that marks ECardFragmentNew's cart as expanded and submits it, wrapped in the NBS
 * click instrumentation.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ECardNewLoadClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    /**
     * The Fragment.
     */
    final ECardFragmentNew fragment;

    /**
     * Instantiates a new E card new load click listener.
     *
     * @param ecfn the ecfn
     */
    ECardNewLoadClickListener(ECardFragmentNew ecfn) {
        this.fragment = ecfn;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Exit is called before the early return so the instrumentation's enter/exit pair stays
        // matched when a patch takes over.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 10695, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The flag is set before submitCart. ECardNewHandler reads it on its cart-info message to
        // submit again, and SettleNewJumpCallback resets it when settlement fails.
        this.fragment.isCartExpanded = true;
        ECardFragmentNew.submitCart(this.fragment);
        NBSActionInstrumentation.onClickEventExit();
    }
}
