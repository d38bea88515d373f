/*
 * Click handler bound to one coupon row. It keeps the binder, view holder and coupon item given at
 * creation. On click, it passes them to the binder's listener as a center click, along with the
 * holder's position. Each click is wrapped in instrumentation enter and exit calls, and a
 * hot-patch hook may take over the body.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.model.MyCouponItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 券头部区域点击监听
 */
@NBSInstrumented
public final class CouponItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CouponItemBinder owner;
    final CommonViewHolder holder;
    final MyCouponItem item;

    CouponItemClickListener(CouponItemBinder owner, CommonViewHolder holder, MyCouponItem item) {
        this.owner = owner;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When an installed patch reports the call as handled, exit is still recorded before
        // returning, so every enter keeps a matching exit.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect,
                false, 285, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The position is asked of the holder at click time, not stored when this listener was
        // built.
        owner.listener.onCouponCenterClick(holder.getPosition(), holder, item);
        NBSActionInstrumentation.onClickEventExit();
    }
}
