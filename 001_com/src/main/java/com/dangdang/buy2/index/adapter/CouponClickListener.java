package com.dangdang.buy2.index.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.MyCoupon;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CouponClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    final MyCoupon coupon;
    /**
     * Tag passed to the dispatcher. It is the source and track id for a coupon URL, but only the
     * track id on the fallback route.
     */
    final String target;
    final MixNewCustCouponAdapter.CouponVH holder;

    CouponClickListener(MixNewCustCouponAdapter.CouponVH holder, MyCoupon coupon, String target) {
        this.holder = holder;
        this.coupon = coupon;
        this.target = target;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When PatchProxy reports the call as supported, its redirect has handled the click and
        // the body below is skipped. Both branches end with the same exit and tracking pair, so
        // every onClickEventEnter is matched.
        if (PatchProxy.proxy(new Object[]{v}, this, redirect, false, 16009, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        } else {
            // If couponAppUrl is empty, the tap still navigates, to the home route. The fallback
            // drops setSource and keeps only the track id.
            if (!StringUtils.isEmpty(this.coupon.couponAppUrl)) {
                UrlDispatcher.getInstance().resolveAction(v.getContext(), this.coupon.couponAppUrl).setSource(target).setTrackId(target).open();
            } else {
                UrlDispatcher.getInstance().resolveAction(v.getContext(), "index://").setTrackId(target).open();
            }
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }
}
