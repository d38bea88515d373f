/*
 * Maps every coupon list position to NewCustomerCouponVH with the single item type 0. Each model
 * is passed on cast to MyCoupon, so a model of any other type throws ClassCastException.
 */
package com.dangdang.buy2.index.bindview;

import com.dangdang.buy2.index.NewCustomerCouponVH;
import com.dangdang.business.vh.common.ItemBinder;
import com.dangdang.model.MyCoupon;

public final class CouponBinder implements ItemBinder {
    final CouponViewHolder owner;
    CouponBinder(CouponViewHolder holder) {
        owner = holder;
    }

    @Override
    public final Class<?> bindVHClass(int position) {
        return NewCustomerCouponVH.class;
    }

    @Override
    public final Object bindModel(int position, Object model) {
        return (MyCoupon) model;
    }

    @Override
    public final int getItemType(int position, Object model) {
        return 0;
    }
}
