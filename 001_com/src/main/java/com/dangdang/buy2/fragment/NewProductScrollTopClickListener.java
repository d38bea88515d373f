/*
 * Click listener that jumps the new-product list back to its first item, inside the click
 * instrumentation enter/exit pair.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class NewProductScrollTopClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NewProductFirstStartFragment fragment;

    NewProductScrollTopClickListener(NewProductFirstStartFragment newProductFirstStartFragment) {
        this.fragment = newProductFirstStartFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The early return also calls onClickEventExit, so enter and exit stay paired on every
        // path.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11092, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // scrollToPosition jumps without animation, and position 0 is the first adapter item.
        this.fragment.recyclerView.scrollToPosition(0);
        NBSActionInstrumentation.onClickEventExit();
    }
}
