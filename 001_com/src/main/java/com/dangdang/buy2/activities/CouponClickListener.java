/*
 * Opens CouponDetailActivity for one coupon row in the wallet. CouponTabRefresher gives each row
 * it builds its own listener bound to that row's MyCoupon, which is put into the intent under
 * "COUPON". The click runs between the monitoring and analytics hooks.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.view.View;

import com.dangdang.model.MyCoupon;
import com.dangdang.buy2.im.ui.util.UrlRouter;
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
     * Holds the refresher that built this row; onClick never reads it.
     */
    final CouponTabRefresher refresher;
    final MyCoupon coupon;

    CouponClickListener(CouponTabRefresher refresher, MyCoupon coupon) {
        this.refresher = refresher;
        this.coupon = coupon;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 5080, new Class[]{View.class}, Void.TYPE).isSupported) {
            Intent intent = new Intent();
            intent.setClass(view.getContext(), CouponDetailActivity.class);
            intent.putExtra("COUPON", this.coupon);
            // The view's context serves both as the intent's source and for the launch through
            // UrlRouter, since this listener holds no activity reference.
            UrlRouter.startActivity(view.getContext(), intent);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
