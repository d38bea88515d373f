/*
 * Holds the view holder and coupon it was built with and, on each click, forwards them to the
 * adapter's callback inside the NBS click-event hooks. It then records the click with Sensors auto
 * tracking.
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

/**
 * Reports a coupon click through onCouponToggle with true. FansCouponDeselectListener sends false
 * for the same coupon type.
 */
@NBSInstrumented
public final class FansCouponSelectListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final FansCouponAdapter.FansCouponVH holder;
    final FansCouponData.DataBean.CouponsBean coupon;

    /**
     * Package-private and built inside the adapter package, one instance per bound coupon; the
     * coupon reference stays fixed for the listener's life.
     */
    FansCouponSelectListener(FansCouponAdapter.FansCouponVH holder, FansCouponData.DataBean.CouponsBean coupon) {
        this.holder = holder;
        this.coupon = coupon;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Supported patch: the callback is skipped, but the enter hook is still closed and the
        // click still logged, matching the normal exit below.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 22950, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // A null listener silently drops the toggle; the tracking below still runs.
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onCouponToggle(coupon, true);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
