/*
 * Handles a tap on one coupon card's action button. A coupon already obtained (haveGet) goes to
 * the holder's goUseCoupon, and any other coupon goes to handleCouponApply; both get the stored
 * 1-based position. The click is wrapped in NBS enter and exit calls and reported to Sensors
 * tracking.
 */
package com.dangdang.buy2.index.bindview;

import android.view.View;

import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Description: 优惠券领取/使用点击
 */
@NBSInstrumented
public final class CouponClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final MyCoupon coupon;
    final CouponSectionViewHolder holder;
    final int position;

    CouponClickListener(CouponSectionViewHolder holder, MyCoupon coupon, int position) {
        this.holder = holder;
        this.coupon = coupon;
        this.position = position;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a Robust patch handles this method, the body is skipped, but the NBS exit and
        // Sensors tracking still run so every enter has a matching exit.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16219, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // haveGet is read from the coupon object when the button is tapped, not when the listener
        // was built.
        if (coupon.haveGet) {
            holder.goUseCoupon(coupon, position);
        } else {
            holder.handleCouponApply(coupon, position);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
