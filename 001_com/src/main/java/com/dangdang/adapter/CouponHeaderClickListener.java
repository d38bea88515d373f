/*
 * Forwards a tap on a coupon item to the binder's CouponItemActionListener as onCouponHeaderClick,
 * passing the holder and the bound MyCouponItem. CouponItemBinder builds a new one on each bind
 * and attaches it to the coupon_center_layout view.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.model.MyCouponItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CouponHeaderClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final CouponItemBinder adapter;
    final CommonViewHolder holder;
    final MyCouponItem item;

    CouponHeaderClickListener(CouponItemBinder couponItemBinder, CommonViewHolder holder, MyCouponItem item) {
        this.adapter = couponItemBinder;
        this.holder = holder;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy reports the call as handled, the body is skipped. The exit and tracking
        // calls still run, so the enter call keeps its matching exit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 308, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        CouponItemBinder couponItemBinder = this.adapter;
        // No position is passed here, unlike the other item listener. The listener is called with
        // no null check, so setListener must have run before the tap.
        couponItemBinder.listener.onCouponHeaderClick(this.holder, this.item);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
