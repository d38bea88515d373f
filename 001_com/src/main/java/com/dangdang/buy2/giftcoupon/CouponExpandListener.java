/*
 * Toggles a coupon row between expanded and folded when its unfold button is tapped. It flips the
 * coupon model's isUnfold flag and branches on the new value. Expanding shows the unfold content,
 * turns the arrow to 180 degrees, attaches a CouponCollapseListener to the content and calls
 * holder.expand. Folding calls holder.collapse. Both branches then choose the top layout's
 * background by the same two coupon flags.
 */
package com.dangdang.buy2.giftcoupon;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.log.AppLogger;
import com.dangdang.utils.StringUtils;
import com.dangdang.model.MyCoupon;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CouponExpandListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MyCoupon coupon;
    final GiftCouponVH holder;

    CouponExpandListener(GiftCouponVH giftCouponVH, MyCoupon myCoupon) {
        this.holder = giftCouponVH;
        this.coupon = myCoupon;
    }

    @Override // android.view.View.OnClickListener
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a hot patch handles the click, the toggle is skipped and only the instrumentation
        // exit calls run.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 13479, new Class[]{View.class}, Void.TYPE);
        if (proxy.isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Logs the same event ids as CouponCollapseListener, tagged with this coupon's apply_id.
        AppLogger.logEvent(this.holder.context, 1760, 6853, "", "", 0, "applyid=" + this.coupon.apply_id);
        // The flag is flipped before the branch so that the branch follows the new state.
        this.coupon.isUnfold = !this.coupon.isUnfold;
        if (this.coupon.isUnfold) {
            this.holder.unfoldContent.setVisibility(View.VISIBLE);
            this.holder.unfoldButton.animate().setDuration(300);
            this.holder.unfoldButton.animate().rotation(180.0f);
            // A new collapse listener is attached on every expand. Tapping the content then hides
            // it and flips isUnfold back through this listener.
            this.holder.unfoldContent.setOnClickListener(new CouponCollapseListener(this));
            this.holder.expand();
            // A non-empty limitTimeCouponDesc combined with isNewCustomerCouponBack selects the
            // expanded-state drawable. A non-empty description without that flag gives opaque
            // white (-1 is 0xFFFFFFFF). An empty description gives a transparent background (0).
            if (StringUtils.isNotEmpty(this.coupon.limitTimeCouponDesc)) {
                if (this.coupon.isNewCustomerCouponBack) {
                    this.holder.topLayout.setBackground(this.holder.context.getResources().getDrawable(R.drawable.new_customer_coupon_back_expand_bg_pic));
                } else {
                    this.holder.topLayout.setBackgroundColor(-1);
                }
            } else {
                this.holder.topLayout.setBackgroundColor(0);
            }
        } else {
            // Folding sets a duration but no rotation, so this branch leaves the arrow at its
            // current angle.
            this.holder.unfoldButton.animate().setDuration(300);
            this.holder.collapse();
            if (StringUtils.isNotEmpty(this.coupon.limitTimeCouponDesc)) {
                if (this.coupon.isNewCustomerCouponBack) {
                    // These are the same rules as expanding, except that the new-customer case
                    // uses the folded-state drawable.
                    this.holder.topLayout.setBackground(this.holder.context.getResources().getDrawable(R.drawable.new_customer_coupon_back_bg_pic));
                } else {
                    this.holder.topLayout.setBackgroundColor(-1);
                }
            } else {
                this.holder.topLayout.setBackgroundColor(0);
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
