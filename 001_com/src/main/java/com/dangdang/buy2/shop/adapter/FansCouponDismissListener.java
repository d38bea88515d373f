/*
 * Turns a tap into a call to onCouponClick on the listener held by the view holder's adapter,
 * passing the coupon captured at construction. FansCouponUseListener forwards exactly the same
 * call; the two differ only in the number passed to PatchProxy.
 */
package com.dangdang.buy2.shop.adapter;

import android.view.View;

import com.dangdang.buy2.shop.model.floor.FansCouponData;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class FansCouponDismissListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Both references are fixed for this listener's life, so a holder rebound to another coupon
     * needs a new listener, or the old coupon is reported.
     */
    final FansCouponAdapter.FansCouponVH holder;
    final FansCouponData.DataBean.CouponsBean coupon;

    FansCouponDismissListener(FansCouponAdapter.FansCouponVH holder, FansCouponData.DataBean.CouponsBean coupon) {
        this.holder = holder;
        this.coupon = coupon;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported patch result replaces the body. The exit and tracking calls are repeated
        // here so every path still closes the enter hook.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 22951, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onCouponClick(coupon);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
