/*
 * Click listener for the main "use" text of a received coupon. It passes the holder's current
 * banner coupon to CouponViewHolder.applyCoupon. The call sits between the click instrumentation's
 * enter and exit calls and is followed by view-click tracking.
 */
package com.dangdang.buy2.index.bindview;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CouponUseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CouponViewHolder couponView;

    CouponUseClickListener(CouponViewHolder couponView) {
        this.couponView = couponView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch redirect handles the click, the exit and tracking calls still run before
        // returning, so every path closes the enter call made above.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 16133, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The coupon is read when the click happens, not when the listener was attached, so
        // rebinding the holder to another banner changes what gets applied.
        this.couponView.applyCoupon(this.couponView.coupon.coupon);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
