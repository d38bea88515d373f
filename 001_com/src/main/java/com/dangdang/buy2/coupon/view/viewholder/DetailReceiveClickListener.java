/*
 * Handles a tap to receive a coupon. The listener asks the detail view holder to disable the
 * tapped view, then posts a CouponHolder that wraps the coupon on the default EventBus for
 * subscribers to handle.
 */
package com.dangdang.buy2.coupon.view.viewholder;

import android.view.View;

import com.dangdang.buy2.coupon.holder.CouponHolder;
import com.dangdang.buy2.coupon.model.PinQuanInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

@NBSInstrumented
public final class DetailReceiveClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final PinQuanInfo coupon;
    final CouponPoolDetailVH viewHolder;

    DetailReceiveClickListener(CouponPoolDetailVH viewHolder, PinQuanInfo coupon) {
        this.viewHolder = viewHolder;
        this.coupon = coupon;
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 10222, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // This call comes before the post, so the view is already disabled when the event goes
        // out.
        viewHolder.disableViewInMillis(view);
        // Each tap creates a new CouponHolder, so every post carries the coupon this listener was
        // built with.
        EventBus.getDefault().post(new CouponHolder(coupon));
        NBSActionInstrumentation.onClickEventExit();
    }
}
