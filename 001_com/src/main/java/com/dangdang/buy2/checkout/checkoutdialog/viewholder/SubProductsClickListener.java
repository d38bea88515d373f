/*
 * Opens a floating layer for a virtual bundle's sub-products. When the bundle, its sub page and
 * its sub-product list all exist, the list is put in a Bundle under a key made of a fixed prefix
 * plus the layer type 16. Otherwise showFloatLayer receives a null Bundle, so the layer is opened
 * with no data.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.os.Bundle;
import android.view.View;

import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.ProductsEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SubProductsClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final MoreProductItemViewHolder holder;
    final ProductsEntity product;
    final int position;

    SubProductsClickListener(MoreProductItemViewHolder vh, ProductsEntity product, int position) {
        this.holder = vh;
        this.product = product;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8565, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        Bundle bundle = null;
        if (product.getVirtualBundleEntity() != null && product.getVirtualBundleEntity().getSubPage() != null &&
                product.getVirtualBundleEntity().getSubPage().getSubProducts() != null) {
            bundle = new Bundle();
            // The key becomes CHECKOUT_PREVIEW_CHILD_DATA_KEY16; whoever reads the data must use
            // the same prefix and the same 16 passed to showFloatLayer, and the list must be
            // Serializable.
            bundle.putSerializable("CHECKOUT_PREVIEW_CHILD_DATA_KEY" + 16,
                    product.getVirtualBundleEntity().getSubPage().getSubProducts());
        }
        // position is captured when the listener is built; false is the fourth argument on every
        // call.
        holder.listener.showFloatLayer(bundle, 16, position, false);
        NBSActionInstrumentation.onClickEventExit();
    }
}
