/*
 * Handles a tap on one coupon row of the cart's multi-coupon list. A coupon that has already been
 * taken and has an app link is logged and opened through the URL dispatcher. Every other coupon is
 * posted on the default EventBus as a CartCouponEvent. The instrumentation enter and exit calls
 * bracket each path, including the early patch return.
 */
package com.dangdang.buy2.cart.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.cart.event.CartCouponEvent;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import de.greenrobot.event.EventBus;

/**
 * 购物车优惠券点击：已领取且有链接时跳转，否则通过EventBus发送优惠券事件
 */
@NBSInstrumented
public final class CouponClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;
  final CartMultiCouponChildAdapter adapter;
  final MyCoupon coupon;

  CouponClickListener(CartMultiCouponChildAdapter adapter, MyCoupon coupon) {
    this.adapter = adapter;
    this.coupon = coupon;
  }

  @Override
  @SensorsDataInstrumented
  public final void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    // If a patch takes this call, the body is skipped, but the exit and tracking calls still run
    // so the instrumentation stays paired.
    if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 8628, new Class[]{View.class}, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
      return;
    }
    // TextUtils.isEmpty treats null as empty, so a taken coupon with no link also goes to the
    // event branch.
    if (coupon.haveGet && !TextUtils.isEmpty(coupon.couponAppUrl)) {
      AppLogger.logEvent(view.getContext(), 1023, 6831, "", "", 0, "");
      UrlDispatcher.getInstance().resolveAction(view.getContext(), coupon.couponAppUrl).start();
    } else {
      EventBus.getDefault().post(new CartCouponEvent(coupon));
    }
    NBSActionInstrumentation.onClickEventExit();
    SensorsDataAutoTrackHelper.trackViewOnClick(view);
  }
}
