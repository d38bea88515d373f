/*
 * Handles a tap on an expanded gift coupon's content area by folding the extra parts away. It logs
 * a click event tagged with the coupon's apply id, hides the tapped view and the discount layer,
 * turns the unfold arrow back, and flips the shared coupon's unfold flag. It reaches the holder
 * and coupon through the expand listener that created it.
 */
package com.dangdang.buy2.giftcoupon;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class GiftCouponCollapseListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Owner of the holder and coupon; only that expand listener creates this listener, when it
     * unfolds a coupon.
     */
    final GiftCouponExpandListener expandListener;

    GiftCouponCollapseListener(GiftCouponExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    @Override
    public final void onClick(final View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the patch redirect handles the click, the method returns early but still closes the
        // instrumentation event.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 11487, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        DebugLog.logEventDetailed(expandListener.holder.context, 1760, 6853, "", "", 0, "applyid=" + expandListener.coupon.apply_id);
        view.setVisibility(View.GONE);
        expandListener.holder.discountLayerView.setVisibility(View.GONE);
        expandListener.holder.unfoldView.animate().setDuration(300);
        // Rotating to 360 from the 180 set on expand turns the arrow back to its starting
        // direction.
        expandListener.holder.unfoldView.animate().rotation(360f);
        // The flag is toggled rather than set to false, matching the expand listener, which also
        // toggles it.
        expandListener.coupon.isUnfold = !expandListener.coupon.isUnfold;
        NBSActionInstrumentation.onClickEventExit();
    }

}
