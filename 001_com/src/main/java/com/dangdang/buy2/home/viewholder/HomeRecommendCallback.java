/*
 * Connects the FloorView contract to the recommend holder. Both callbacks are passed straight to
 * holder.clickListener when one is set and dropped otherwise. Because the field is read on each
 * call, a listener set after construction is still used.
 */
package com.dangdang.buy2.home.viewholder;

import com.dangdang.buy2.home.contract.FloorView;
import com.dangdang.buy2.home.component2.ProductDetail;
import com.dangdang.buy2.recommend.item.RecommendLabel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HomeRecommendCallback implements FloorView {
    public static ChangeQuickRedirect changeQuickRedirect;

    HomeRecommendCallback(final HomeRecommendVH holder) {
        this.holder = holder;
    }

    @Override
    public final void showEmpty() {
        // The proxy is given a null ProductDetail argument, and showEmpty forwards null as well.
        // Receivers of showEmpty(null) must therefore accept a missing product.
        if (PatchProxy.proxy(new Object[]{null}, this, changeQuickRedirect, false, 12125,
                new Class[]{ProductDetail.class}, Void.TYPE)
                .isSupported)
            return;
        if (holder.clickListener != null) {
            holder.clickListener.showEmpty(null);
        }
    }

    @Override
    public final void showFloor(final ProductDetail item, final RecommendLabel label) {
        if (PatchProxy.proxy(new Object[]{item, label}, this, changeQuickRedirect, false, 12126,
                new Class[]{ProductDetail.class, RecommendLabel.class}, Void.TYPE)
                .isSupported)
            return;
        if (holder.clickListener != null) {
            holder.clickListener.showFloor(item, label);
        }
    }

    final HomeRecommendVH holder;
}
