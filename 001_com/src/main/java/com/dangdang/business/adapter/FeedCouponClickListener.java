/*
 * Click handler for a type-0 feed coupon row. It resolves the coupon's linkUrl through
 * UrlDispatcher with the adapter's context and starts it with a floor log taken from the adapter's
 * floorTag. The work is bracketed by NBS click instrumentation, and the click is reported to
 * Sensors analytics.
 */
package com.dangdang.business.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * FeedCouponClick事件
 */
@NBSInstrumented
public final class FeedCouponClickListener implements View.OnClickListener {

    /**
     * The Change redirect.
     */
    public static ChangeQuickRedirect changeRedirect;

    final FeedCouponAdapter adapter;
    final MyCoupon coupon;

    FeedCouponClickListener(FeedCouponAdapter feedCouponAdapter, MyCoupon myCoupon) {
        this.adapter = feedCouponAdapter;
        this.coupon = myCoupon;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 1234, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // floorTag is read at click time, not when the listener is built. A tag that was never set
        // produces the text "floor=null" through string concatenation.
        UrlDispatcher.getInstance().resolveAction(adapter.getContext(), coupon.linkUrl).startWithLog("floor=" + adapter.floorTag);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
