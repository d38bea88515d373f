/*
 * Handles a tap on a feed coupon and picks one of two paths by whether the coupon has already been
 * obtained. An obtained coupon opens its link URL, if it has one, tagged with the adapter's floor.
 * Otherwise the tap logs an event and routes a selfcouponget URL built from the activity serial
 * number, expecting a result. It then posts a CouponItem on the default EventBus so subscribers
 * learn the coupon and its item view. The instrumentation enter and exit calls bracket every path,
 * including the patched one.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.DebugLog;
import com.dangdang.discovery.DiscoveryResources;
import com.dangdang.discovery.biz.home.model.CouponItem;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

import org.byteam.superadapter.SuperViewHolder;

@NBSInstrumented
public final class CouponGetClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final FeedCouponAdapter adapter;
    final MyCoupon coupon;
    final SuperViewHolder holder;

    CouponGetClickListener(FeedCouponAdapter adapter, MyCoupon coupon, SuperViewHolder holder) {
        this.adapter = adapter;
        this.coupon = coupon;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        Object[] objArr = {v};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        Class[] clsArr = new Class[1];
        clsArr[0] = View.class;
        if (!PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 26640, clsArr, Void.TYPE).isSupported) {
            // haveGet is read at tap time, so later taps follow whatever value the flag holds by
            // then.
            if (this.coupon.haveGet) {
                // An obtained coupon with a null or empty link does nothing on tap.
                if (!TextUtils.isEmpty(this.coupon.linkUrl)) {
                    UrlDispatcher.getInstance().route(this.adapter.mContext, this.coupon.linkUrl).startWithFloor("floor=" + this.adapter.tag);
                }
            } else {
                String url = "selfcouponget://id=" + this.coupon.activitySerialNum;
                DebugLog.logEventDetailed(this.adapter.mContext, 1912, 6830, url, "", 0, "floor=" + this.adapter.tag);
                // Request code 100 is passed to startForResult. The event below is posted as soon
                // as this call returns, not after any result comes back.
                UrlDispatcher.getInstance().route(this.adapter.mContext, url).startForResult(100);
                // Tell listeners which coupon was requested and which view shows it
                CouponItem event = new CouponItem();
                event.coupon = this.coupon;
                event.view = this.holder.getView(DiscoveryResources.IdRes2.coupon_item);
                EventBus.getDefault().post(event);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
