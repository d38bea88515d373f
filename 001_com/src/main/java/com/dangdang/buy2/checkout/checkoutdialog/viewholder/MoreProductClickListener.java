/*
 * Handles a click on a product row by asking the holder's listener to show float layer 16 at this
 * row's position. When the product has a virtual bundle sub-page with a sub-product list, that
 * list goes along in a Bundle.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.os.Bundle;
import android.view.View;

import com.dangdang.buy2.checkout.models.checkoutmainjsonmodel.ProductsEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MoreProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MoreProductItemViewHolder holder;
    final ProductsEntity product;
    final int position;

    MoreProductClickListener(MoreProductItemViewHolder moreProductItemViewHolder, ProductsEntity productsEntity, int i) {
        this.holder = moreProductItemViewHolder;
        this.product = productsEntity;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10001,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = null;
        // Any null link in the chain virtual bundle, sub page, sub products leaves the bundle
        // null, so the float layer is still requested but without data.
        if (!(this.product.getVirtualBundleEntity() == null || this.product.getVirtualBundleEntity().getSubPage() == null || this.product.getVirtualBundleEntity().getSubPage().getSubProducts() == null)) {
            bundle = new Bundle();
            bundle.putSerializable("CHECKOUT_PREVIEW_CHILD_DATA_KEY16", this.product.getVirtualBundleEntity().getSubPage().getSubProducts());
        }
        // The type argument 16 matches the suffix of the bundle key above, and the last argument
        // is always false here.
        this.holder.listener.showFloatLayer(bundle, 16, this.position, false);
    }
}
