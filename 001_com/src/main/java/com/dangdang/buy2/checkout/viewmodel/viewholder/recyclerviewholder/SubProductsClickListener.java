/*
 * Opens the float layer for a product row's sub-products. When the entity's virtual bundle, its
 * sub page and the sub-product list are all present, it puts that list in a Bundle. It then calls
 * showFloatLayer with the bundle, type 16, the row position and false. The holder is stored but
 * not read when clicked.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.recyclerviewholder;

import android.os.Bundle;
import android.view.View;

import com.dangdang.buy2.checkout.callback.CheckoutContract;
import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.ProductsEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 子商品列表点击监听
 */
@NBSInstrumented
public final class SubProductsClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CheckoutSingleProductViewHolder holder;
    final ProductsEntity entity;
    final CheckoutContract.Presenter listener;
    final int position;


    /**
     * 初始化父引用和其他字段
     *
     * @param holder
     * @param entity
     * @param listener
     * @param position
     */
    SubProductsClickListener(final CheckoutSingleProductViewHolder holder,
                             final ProductsEntity entity,
                             final CheckoutContract.Presenter listener,
                             final int position) {
        this.holder = holder;
        this.entity = entity;
        this.listener = listener;
        this.position = position;
    }


    @Override
    public final void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9126, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The bundle stays null when any link in the chain is missing, and the float layer is
        // still requested with a null bundle.
        Bundle dataBundle = null;
        if (entity.getVirtualBundleEntity() != null && entity.getVirtualBundleEntity().getSubPage() != null
                && entity.getVirtualBundleEntity().getSubPage().getSubProducts() != null) {
            dataBundle = new Bundle();
            // The key ends in 16, the same number passed as the layer type below. Code reading the
            // bundle has to use this exact key string, and putSerializable requires the
            // sub-product list to be Serializable.
            dataBundle.putSerializable("CHECKOUT_PREVIEW_CHILD_DATA_KEY16", entity.getVirtualBundleEntity().getSubPage().getSubProducts());
        }
        // The position is the one captured at construction, so the layer opens for the row as it
        // was bound.
        listener.showFloatLayer(dataBundle, 16, position, false);
        NBSActionInstrumentation.onClickEventExit();
    }
}
