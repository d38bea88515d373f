/*
 * Relays a tap on a settlement coupon view to the clickListener of its SettlementCouponVH holder,
 * and does nothing when that listener is null.
 */
package com.dangdang.buy2.checkout.checkoutdialog.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CouponClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * The holder is read on every click, so a listener set or cleared after construction takes
     * effect.
     */
    final SettlementCouponVH couponHolder;

    CouponClickListener(SettlementCouponVH couponHolder) {
        this.couponHolder = couponHolder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch proxy reports the call supported, patched code replaces this body; the
        // analytics exit and view-click tracking below still run either way.
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 10025, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (couponHolder.clickListener != null) {
                couponHolder.clickListener.onClick(v);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
