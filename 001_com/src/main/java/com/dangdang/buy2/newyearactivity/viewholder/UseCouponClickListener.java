/*
 * Handles taps on a coupon card's 去使用 (use) button, which CouponItemHolder wires when the
 * presenter's count for that activity is positive. It passes the captured coupon item to
 * handleCouponClick.
 */
package com.dangdang.buy2.newyearactivity.viewholder;

import android.view.View;

import com.dangdang.buy2.newyearactivity.model.CouponModule;
import com.dangdang.buy2.newyearactivity.ActivityContract.ActivityPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * @decs: 优惠券item 点击事件, 去使用
 */
@NBSInstrumented
public final class UseCouponClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect     patchRedirect;
    final         CouponViewHolder.CouponItemHolder itemHolder;
    final         ActivityPresenter callback;
    final         CouponModule.CouponItem           couponItem;

    UseCouponClickListener(CouponViewHolder.CouponItemHolder itemHolder, ActivityPresenter callback, CouponModule.CouponItem couponItem) {
        this.itemHolder = itemHolder;
        this.callback = callback;
        this.couponItem = couponItem;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A click handled by the hook still closes the instrumentation bracket before returning,
        // keeping enter and exit paired.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17193, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Handle the coupon first, then report a fixed update code with an empty string.
        callback.handleCouponClick(couponItem);
        callback.notifyItemUpdate(6319, "");
        NBSActionInstrumentation.onClickEventExit();
    }
}
