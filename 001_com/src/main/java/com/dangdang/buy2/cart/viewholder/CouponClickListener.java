/*
 * Handles a tap on a cart coupon in one of two ways. If the coupon group is checked, it follows
 * the coupon's own link. Otherwise it starts the coupon claim flow, keyed by the coupon's activity
 * serial number. Both paths go through UrlDispatcher with the holder's context.
 */
package com.dangdang.buy2.cart.viewholder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.buy2.cart.model.CartCouponGroup;
import com.dangdang.helper.CouponCartHelper;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CouponClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MyCoupon coupon;
    /**
     * Chooses the branch in onClick; only its checked flag is read.
     */
    final CartCouponGroup couponState;
    final CartCouponVH viewHolder;

    CouponClickListener(CartCouponVH cartCouponVH, CartCouponGroup couponItem, MyCoupon myCoupon) {
        this.viewHolder = cartCouponVH;
        this.couponState = couponItem;
        this.coupon = myCoupon;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9108, new Class[]{View.class}, Void.TYPE).isSupported) {
            // When checked is true, the coupon's linkUrl is opened directly, with no bundle,
            // request code or track info.
            if (this.couponState.checked) {
                UrlDispatcher.getInstance().resolveAction(this.viewHolder.context, this.coupon.linkUrl).start();
            } else {
                Context context = this.viewHolder.context;
                // The serial number is the only coupon data carried into the claim flow.
                String activitySerialNum = this.coupon.activitySerialNum;
                // Opens the coupon claim page for this coupon from the empty cart
                if (!PatchProxy.proxy(new Object[]{context, activitySerialNum, "floor=空购物车"}, null, CouponCartHelper.changeQuickRedirect, true, 33598, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
                    // The enclosing guard uses CouponCartHelper's redirect with a null receiver. A
                    // redirect installed on that helper, not on this listener, can therefore
                    // replace the claim flow.
                    Bundle bundle = new Bundle();
                    // The bundle sets is_monkey_cart to true and carries the serial number under
                    // coupon_serial_num.
                    bundle.putBoolean("is_monkey_cart", true);
                    bundle.putString("coupon_serial_num", activitySerialNum);
                    // The same track string given to the proxy is attached here with setTrackInfo,
                    // along with request code 153 and the bundle built above.
                    UrlDispatcher.getInstance().resolveAction(context, "selfcouponget://").setRequestCode(153).setBundle(bundle).setTrackInfo("floor=空购物车").start();
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
