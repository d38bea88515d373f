/*
 * Reports a tap on the left cell of a two-item ProductAdapter row to the adapter's
 * itemClickListener, converting the stored row index to the left item's index in the flat list.
 * The product is captured when the listener is built. NBS exit runs on both branches.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class GridLeftClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BaseProductInfo product;
    /**
     * A row index, not an item index: the reported position is this value doubled.
     */
    final int position;
    final ProductAdapter adapter;

    GridLeftClickListener(ProductAdapter adapter, BaseProductInfo product, int position) {
        this.adapter = adapter;
        this.product = product;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 713, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            // Row 3 reports position 6, the first of its two items.
            this.adapter.itemClickListener.onClick(this.product, this.position * 2);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
