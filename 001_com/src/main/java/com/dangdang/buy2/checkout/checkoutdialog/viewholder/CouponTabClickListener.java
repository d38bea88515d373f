/*
 * Handles a tap on the coupon tab's action in the bill holder. It first logs a click event. Then,
 * when the holder has a click listener, it tags the view with the coupon link and an action code
 * and forwards the tap.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CouponTabClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final SettlementCouponBillVH billHolder;

    CouponTabClickListener(SettlementCouponBillVH billHolder) {
        this.billHolder = billHolder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10020, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The event is logged even when no listener is set, because logging comes before the
            // null check.
            AppLogger.logEvent(v.getContext(), 2205, 7513, "", "", 0, "floor=优惠券tab#type=去凑单");
            if (billHolder.clickListener != null) {
                // Pass the link and the action type to the shared click listener via view tags
                v.setTag(Integer.MAX_VALUE, billHolder.couponEntity.getLink());
                // Both tags must be set before onClick below, which receives this same view;
                // setTag here overwrites any earlier plain tag on the view.
                v.setTag(3);
                billHolder.clickListener.onClick(v);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
