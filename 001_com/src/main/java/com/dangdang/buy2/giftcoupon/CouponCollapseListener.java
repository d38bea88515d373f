/*
 * Collapses an expanded coupon when its unfold content is tapped. CouponExpandListener installs
 * this listener on the content and passes itself as owner, so both listeners act on the same
 * holder views and the same coupon model. A click logs an event tagged with the coupon's apply_id,
 * hides the content, turns the unfold arrow and flips the shared isUnfold flag.
 */
package com.dangdang.buy2.giftcoupon;

import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CouponCollapseListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CouponExpandListener owner;

    CouponCollapseListener(CouponExpandListener couponExpandListener) {
        this.owner = couponExpandListener;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a Robust hot patch registered in patchRedirect handles this method, its body has
        // already run, so only the instrumentation exit calls are made before returning.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 13480, new Class[]{View.class}, Void.TYPE);
        if (proxy.isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        AppLogger.logEvent(this.owner.holder.context, 1760, 6853, "", "", 0, "applyid=" + this.owner.coupon.apply_id);
        // The clicked view is the unfold content itself, so hiding it folds the coupon without a
        // call to holder.collapse().
        view.setVisibility(View.GONE);
        this.owner.holder.unfoldButton.animate().setDuration(300);
        // rotation() animates to an absolute angle. Expanding left the arrow at 180, so 360 turns
        // it a further half turn back to the folded look.
        this.owner.holder.unfoldButton.animate().rotation(360.0f);
        CouponExpandListener couponExpandListener = this.owner;
        // The flag is flipped rather than set, so it returns to false only if expanding had set it
        // to true.
        couponExpandListener.coupon.isUnfold = !couponExpandListener.coupon.isUnfold;
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
