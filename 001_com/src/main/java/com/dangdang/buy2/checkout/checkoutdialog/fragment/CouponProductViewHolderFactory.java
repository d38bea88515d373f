/*
 * View-holder factory for the product rows of the coupon-code fragment; every call yields a
 * CheckOutCouponProductVH built from check_out_coupon_product_item_layout.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dangdang.business.vh.common.base.DDCommonVH;
import com.dangdang.business.vh.common.adapter.VHFactory;
import com.dangdang.buy2.R;
import com.dangdang.buy2.checkout.checkoutdialog.viewholder.CheckOutCouponProductVH;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class CouponProductViewHolderFactory implements VHFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CheckoutCouponCodeFragment couponCodeFragment;

    CouponProductViewHolderFactory(CheckoutCouponCodeFragment fragment) {
        couponCodeFragment = fragment;
    }

    @Override
    public final DDCommonVH create(Context context, ViewGroup parent, int viewType) {
        // When a Robust patch handles this method, the holder it returns is used instead of
        // building one here.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, parent, Integer.valueOf(viewType)}, this, changeQuickRedirect, false, 9624, new Class[]{Context.class, ViewGroup.class, Integer.TYPE}, DDCommonVH.class);
        if (result.isSupported) {
            return (DDCommonVH) result.result;
        }
        // viewType is not consulted, so all view types share this holder. Inflating with the
        // parent but attachToRoot false gives the row the parent's layout params while leaving it
        // to the list to attach the view.
        return new CheckOutCouponProductVH(context, LayoutInflater.from(context).inflate(R.layout.check_out_coupon_product_item_layout, parent, false));
    }

}
