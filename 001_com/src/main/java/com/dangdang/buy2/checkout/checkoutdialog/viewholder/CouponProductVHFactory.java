/*
 * Builds the view holder for each product row of the coupon bill list by inflating
 * check_out_coupon_product_item_layout into a CheckOutCouponProductVH. Every viewType gets the
 * same holder type.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CouponProductVHFactory implements VHFactory {
    public static ChangeQuickRedirect patchRedirect;
    final SettlementCouponBillVH billHolder;

    CouponProductVHFactory(SettlementCouponBillVH billHolder) {
        this.billHolder = billHolder;
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup parent, int viewType) {
        // A supported patch result replaces the created holder entirely.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, viewType}, this, patchRedirect, false, 10021, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        // Inflating with attachToRoot false lets the list attach the row itself while the row
        // still gets the parent's layout params.
        return new CheckOutCouponProductVH(context, LayoutInflater.from(context).inflate(R.layout.check_out_coupon_product_item_layout, parent, false));
    }
}
