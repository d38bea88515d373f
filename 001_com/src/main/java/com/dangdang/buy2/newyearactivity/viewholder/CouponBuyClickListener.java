/*
 * Handles a click on a coupon cell. It passes the bound coupon item to the activity callback and
 * then records click statistic 6318. The coupon and callback are set when the view holder creates
 * the listener, so each bound cell needs its own instance.
 */
package com.dangdang.buy2.newyearactivity.viewholder;

import android.view.View;

import com.dangdang.buy2.newyearactivity.callback.ActivityCallback;
import com.dangdang.buy2.newyearactivity.model.CouponModel.CouponItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CouponBuyClickListener implements View.OnClickListener {
    final CouponItem coupon;
    final CouponViewHolder.CouponHost holder;
    final ActivityCallback listener;

    CouponBuyClickListener(CouponViewHolder.CouponHost holder, ActivityCallback listener, CouponItem coupon) {
        this.holder = holder;
        this.listener = listener;
        this.coupon = coupon;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a Robust patch handles this method, the result reports supported and the original
        // body is skipped. The instrumentation exit and click tracking still run, so each enter
        // call stays paired with an exit.
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 20430, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }

        // The callback decides what a coupon click does; this listener only hands over the item
        // captured when the cell was bound.
        listener.onCouponClick(coupon);
        // report the click with its statistics id
        listener.trackClick(6318, "");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static ChangeQuickRedirect changeRedirect;
}
