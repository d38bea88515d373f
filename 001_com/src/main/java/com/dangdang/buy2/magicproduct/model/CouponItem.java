/*
 * Floor model for the coupon list: onProductLoaded copies the product's coupons and sets eventType
 * 22, and updateViewType picks view type 62 when magicProduct.isReadyToShow() holds, otherwise 22.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 优惠券列表
 */
public final class CouponItem extends BaseFloorModel implements ProductDataCallback, SimpleCallback {
  
    public static  ChangeQuickRedirect patchRedirect;
    public List<MyCoupon> coupons;

  @Override
    public final void onProductLoaded(MagicProduct magicProduct) {
        this.coupons = magicProduct.product.mCoupons;
        this.eventType = 22;
    }

    @Override
    public final void updateViewType() {
        // A supported Robust patch replaces this method's body.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 16170, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.magicProduct.isReadyToShow()) {
            setViewType(62);
        } else {
            setViewType(22);
        }
    }
}
