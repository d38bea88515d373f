/*
 * Forwards a tap on a grid item to the ProductAdapter's itemClickListener, passing the product at
 * the stored position together with that position. The product is read from productList at tap
 * time, not captured when the listener is made. The NBS exit call runs on both the patched and the
 * normal branch.
 */
package com.dangdang.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class GridItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Used both as the index into productList and as the position reported to the callback, with
     * no row-to-item conversion.
     */
    final int position;
    final ProductAdapter adapter;

    GridItemClickListener(ProductAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 712, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            this.adapter.itemClickListener.onClick(this.adapter.productList.get(this.position), this.position);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
