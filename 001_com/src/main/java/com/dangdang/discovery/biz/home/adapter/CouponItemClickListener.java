/*
 * Opens the coupon's link URL when its item is tapped, routing through UrlDispatcher with a floor
 * string of "floor=" plus the adapter's tag; for example, tag "c1" gives "floor=c1". Unlike
 * CouponGetClickListener, it does no empty-link check and no logging. When the Robust proxy
 * handles the call, routing is skipped but the instrumentation exit still runs.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CouponItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final FeedCouponAdapter owner;
    final MyCoupon coupon;

    CouponItemClickListener(FeedCouponAdapter owner, MyCoupon coupon) {
        this.owner = owner;
        this.coupon = coupon;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        Object[] objArr = {v};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        Class[] clsArr = new Class[1];
        clsArr[0] = View.class;
        if (!PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 26639, clsArr, Void.TYPE).isSupported) {
            UrlDispatcher.getInstance().route(this.owner.getContext(), this.coupon.linkUrl).startWithFloor("floor=" + this.owner.tag);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
