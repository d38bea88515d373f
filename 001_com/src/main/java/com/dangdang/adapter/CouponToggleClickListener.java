/*
 * Click handler for one coupon row that reports a header click to the binder's listener, passing
 * the view holder and coupon item captured at creation but no position. As with the other coupon
 * listeners, each click is bracketed by instrumentation enter and exit calls.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.model.MyCouponItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 券中部区域点击监听
 */
@NBSInstrumented
public final class CouponToggleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CouponItemBinder owner;
    final CommonViewHolder holder;
    final MyCouponItem item;

    CouponToggleClickListener(CouponItemBinder owner, CommonViewHolder holder, MyCouponItem item) {
        this.owner = owner;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a hot patch handles the click, exit is still recorded before returning so enter and
        // exit stay paired.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect,
                false, 284, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        owner.listener.onCouponHeaderClick(holder, item);
        NBSActionInstrumentation.onClickEventExit();
    }
}
