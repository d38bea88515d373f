/*
 * Connects one product row's quantity control to the recommend list adapter. An edit is stored in
 * the adapter's quantity map under the product id, the adapter recomputes its totals, and the new
 * count and price go to the adapter's quantity listener. Editing is allowed only for catalog
 * products.
 */
package com.dangdang.live.adapter;

import android.text.TextUtils;

import com.dangdang.live.model.DDLiveProductEntity;
import com.dangdang.live.viewer.ui.QuantityChangeView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class QuantityListener implements QuantityChangeView.QuantityChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final RecommendListAdapter adapter;
    final DDLiveProductEntity product;
    final int position;

    QuantityListener(RecommendListAdapter adapter, DDLiveProductEntity product, int position) {
        this.adapter = adapter;
        this.product = product;
        this.position = position;
    }

    @Override
    public final void onReset() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30310, new Class[0],
                Void.TYPE).isSupported) {
            // A reset passes the product and row position on without touching the stored quantity;
            // the adapter's quantityListener must be non-null here.
            this.adapter.quantityListener.onQuantityChanged(this.product, this.position);
        }
    }

    @Override
    public final boolean isEditable() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 30311,
                new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // A null or any value other than "1" makes the row read-only.
        return TextUtils.equals(this.product.is_catalog_product, "1");
    }

    @Override
    public final void onQuantityChanged(int newValue) {
        if (!PatchProxy.proxy(new Object[]{newValue}, this, changeQuickRedirect, false, 30312, new Class[]{Integer.TYPE},
                Void.TYPE).isSupported) {
            // The put must come before calculateTotal, which reads the map into totalCount and
            // totalPrice; reporting before the recompute would send stale totals.
            this.adapter.quantities.put(this.product.productId, Integer.valueOf(newValue));
            RecommendListAdapter.calculateTotal(this.adapter);
            this.adapter.quantityListener.onTotalChanged(
                    this.adapter.totalCount, this.adapter.totalPrice);
        }
    }
}
