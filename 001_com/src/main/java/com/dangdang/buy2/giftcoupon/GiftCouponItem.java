/*
 * Wraps one row of the gift coupon list for the adapter. The row holds either a coupon or, once
 * setFooter is called, a footer style. The item type chooses both the model that bindModel returns
 * and the view holder class.
 */
package com.dangdang.buy2.giftcoupon;

import com.dangdang.business.vh.EndVH2;
import com.dangdang.business.vh.common.ItemBinder;
import com.dangdang.model.MyCoupon;

/***************************
 * @Description : ItemBinder Data for GiftCoupon
 ***************************/
public final class GiftCouponItem implements ItemBinder {
    public MyCoupon coupon;


    @Override
    public int getItemType(int position, Object data) {
        // The type is read from the passed item, not from this binder, so data must be a
        // GiftCouponItem or the cast throws.
        return ((GiftCouponItem) data).itemType;
    }

    @Override
    public Object bindModel(int itemType, Object data) {
        GiftCouponItem item = (GiftCouponItem) data;
        // -9995 is the item type of the footer
        if (itemType == -9995) {
            return footer;
        } else {
            return item.coupon;
        }
    }

    @Override
    public Class<?> bindVHClass(int viewType) {
        // Only type 0, the default of itemType, maps to a coupon view holder; every other type
        // returns null here.
        if (viewType == 0) {
            return GiftCouponVH.class;
        }
        return null;
    }


    /**
     * Starts at 0. setFooter changes it to -9995, and callers may set other values, such as -10000
     * for a load-more row.
     */
    public int itemType;

    private EndVH2.TextStyle footer;

    public EndVH2.TextStyle getFooter() {
        return footer;
    }

    public void setFooter(EndVH2.TextStyle footer) {
        // Setting the footer also retypes the item, so the footer and its type are set together.
        this.footer = footer;
        this.itemType = -9995;
    }

    public GiftCouponItem(MyCoupon coupon) {
        super();
        this.coupon = coupon;
    }
}
