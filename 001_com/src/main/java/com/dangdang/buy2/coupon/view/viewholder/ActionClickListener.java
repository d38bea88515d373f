/*
 * Handles taps on a coupon row's action layer by asking the holder's presenter to remove the item
 * captured at construction. A new listener is made on each bind, so it always refers to the row's
 * current item.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.view.View;

import com.dangdang.buy2.coupon.model.ActivityItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 券条目点击事件.
 */

@NBSInstrumented
public final class ActionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CouponItemViewHolder outer;
    final ActivityItem item;

    ActionClickListener(CouponItemViewHolder outer, ActivityItem item) {
        this.outer = outer;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the patch proxy reports the click as handled, the normal body is skipped, but the
        // exit event still fires so enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 10207, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A holder bound with a null presenter ignores the tap.
        if (outer.data != null) {
            outer.data.removeCoupon(item);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
