/*
 * Handles taps on the increase control of one add-on item row, reading and changing the
 * productList entry at a fixed position in the owning AddOnItemInnerAdapter.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Raises the quantity at this position by one and sends "productId.quantity" to updateCart,
 * within the purchase limit.
 */
@NBSInstrumented
public final class QuantityIncreaseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Its productList, context and updateCart are used directly, so the list must still hold an
     * entry at position when the tap occurs.
     */
    final AddOnItemInnerAdapter adapter;
    final int position;

    QuantityIncreaseClickListener(AddOnItemInnerAdapter addOnItemInnerAdapter, int i) {
        this.adapter = addOnItemInnerAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A patch that handles the click skips the whole increase.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 30, new Class[]{
                View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A purchase limit of -1 means no per-item limit
        if (this.adapter.productList.get(this.position).maxLimitBuy == -1) {
            // Without a per-item limit the count is still capped: a count of 9999 becomes 10000,
            // but a count of 10000 only shows the over-limit toast.
            if (this.adapter.productList.get(this.position).productCount < 10000) {
                this.adapter.productList.get(this.position).productCount++;
                // The count is raised on the list entry itself before updateCart is called; e.g.
                // product "123" at count 2 sends "123.3".
                this.adapter.updateCart(this.adapter.productList.get(this.position).productId + "." + this.adapter.productList.get(this.position).productCount);
            } else {
                ToastManager.getInstance(this.adapter.context).showText("超出购买数量");
            }
        } else if (this.adapter.productList.get(this.position).productCount < this.adapter.productList.get(this.position).maxLimitBuy) {
            this.adapter.productList.get(this.position).productCount++;
            this.adapter.updateCart(this.adapter.productList.get(this.position).productId + "." + this.adapter.productList.get(this.position).productCount);
        } else {
            // The toast names the limit itself, built from the purchase-limit text and
            // maxLimitBuy.
            ToastManager.getInstance(this.adapter.context).showText("限购" + this.adapter.productList.get(this.position).maxLimitBuy + "件");
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
