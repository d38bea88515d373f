/*
 * Coupon floor. handler copies the product's coupon list and sets eventType to 22; bindViewType
 * picks view type 62 when magicProduct.isClothingAB() is true and 22 otherwise.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class ProductCouponFloor extends MagicModel implements IMagicHandler, IModelBindType {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<MyCoupon> coupons;

    @Override
    public void handler(MagicProduct product) {
        // Assigns the list by reference, so later changes to mCoupons also show here.
        coupons = product.mProduct.mCoupons;
        eventType = 22;
    }

    @Override
    public void bindViewType() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19097, new Class[0], void.class).isSupported) {
            return;
        }
        if (magicProduct.isClothingAB()) {
            setViewType(62);
        } else {
            setViewType(22);
        }
    }

}
