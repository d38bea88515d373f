package com.dangdang.buy2.activities;

import com.dangdang.adapter.CouponProductAdapter;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Forwards a product tap from the adapter to the activity, which owns all click handling.
 */
public final class CouponProductItemClickListener implements CouponProductAdapter.ProductClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CouponProductActivity activity;

    CouponProductItemClickListener(CouponProductActivity mainActivity)
    {
        this.activity = mainActivity;
    }

    @Override
    public final void onProductClick(BaseProductInfo productInfo) {
        if (PatchProxy.proxy(new Object[]{productInfo}, this, patchRedirect, false, 4100, new Class[]{BaseProductInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // The tapped product is passed through unchanged.
        activity.onProductItemClick(productInfo);
    }
}
