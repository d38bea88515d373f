/*
 * Forwards a click on a coupon view to the adapter callback's onCouponClick with the coupon bound
 * at creation, the same call FansCouponDismissListener makes. NBS enter/exit hooks bracket the
 * work, and Sensors tracking follows it on both return paths.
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
public final class FansCouponUseListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final FansCouponAdapter.FansCouponVH holder;
    final FansCouponData.DataBean.CouponsBean coupon;

    FansCouponUseListener(FansCouponAdapter.FansCouponVH holder, FansCouponData.DataBean.CouponsBean coupon) {
        this.holder = holder;
        this.coupon = coupon;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If patchRedirect supplies a supported patch, its result stands in for this body, which
        // then returns early.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 22949, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The listener is looked up on each click, so one set on the adapter after binding is
        // still reached.
        if (holder.adapter.listener != null) {
            holder.adapter.listener.onCouponClick(coupon);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
