/*
 * Forwards a tap on a product in the coupon product list to the activity's onProductItemClick,
 * passing the tapped BaseProductInfo unchanged.
 */
package com.dangdang.buy2.activities;

import com.dangdang.adapter.CouponProductAdapter;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/** 优惠券商品列表 - ProductClickListener */
public final class CouponProductItemListener implements CouponProductAdapter.ProductClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final CouponProductActivity activity;

    CouponProductItemListener(CouponProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProductClick(BaseProductInfo productInfo) {
        // When PatchProxy reports isSupported, the forward to the activity is skipped.
        if (PatchProxy.proxy(new Object[]{productInfo}, this, patchRedirect, false, 2966, new Class[]{BaseProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.onProductItemClick(productInfo);
    }
}
