/*
 * Toggles a gift coupon card between folded and unfolded on each tap, storing the state on the
 * coupon model. Unfolding shows the content and discount layer, turns the arrow to 180 degrees,
 * attaches a collapse listener to the content area and calls the holder's expand. Folding calls
 * the holder's collapse. Both paths log the same event with the coupon's apply id.
 */
package com.dangdang.buy2.giftcoupon;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class GiftCouponExpandListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final GiftCouponVH holder;
    /**
     * Shared with the collapse listener, which reads apply_id and flips isUnfold on this same
     * object.
     */
    final MyCoupon coupon;

    GiftCouponExpandListener(GiftCouponVH holder, MyCoupon coupon) {
        this.holder = holder;
        this.coupon = coupon;
    }

    @Override
    public final void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 11486, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        DebugLog.logEventDetailed(holder.context, 1760, 6853, "", "", 0, "applyid=" + coupon.apply_id);
        // The flag is flipped before the test, so a folded coupon (false) becomes true and takes
        // the unfold branch.
        coupon.isUnfold = !coupon.isUnfold;
        if (coupon.isUnfold) {
            holder.unfoldContentLayout.setVisibility(View.VISIBLE);
            holder.discountLayerView.setVisibility(View.VISIBLE);
            holder.unfoldView.animate().setDuration(300);
            holder.unfoldView.animate().rotation(180f);
            // A new collapse listener is attached on every unfold, so a tap on the content area
            // folds the card back.
            holder.unfoldContentLayout.setOnClickListener(new GiftCouponCollapseListener(this));
            holder.expand();
        } else {
            holder.unfoldView.animate().setDuration(300);
            holder.collapse();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
