/*
 * Toggles a multi-coupon list between showing every coupon and only the first one, using the
 * holder's multiCoupon.expanded flag as the state. Each click swaps the adapter contents, logs the
 * action, and updates the more-view label and icon. The flag flips only at the end, so every
 * earlier step reads the pre-click state.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 多优惠券展开/收起点击监听器
 *
 */
@NBSInstrumented
public final class CartCouponToggleListener implements View.OnClickListener {
    /**
     * 修复补丁用
     */
    public static ChangeQuickRedirect redirector;
    /**
     * Holder that supplies the adapter, the multiCoupon model and the more-view that this listener
     * updates.
     */
    final CartMultiCouponVH couponViewHolder;

    /**
     * 构造器
     *
     * @param couponViewHolder 优惠券的ViewHolder
     */
    CartCouponToggleListener(CartMultiCouponVH couponViewHolder) {
        this.couponViewHolder = couponViewHolder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch redirector supports this method, the body is skipped, but the tracking
        // exit calls still run so enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{v}, this, redirector, false, 9135, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // With no adapter or no model nothing changes, though tracking still closes below.
        if (!(this.couponViewHolder.adapter == null || this.couponViewHolder.multiCoupon == null)) {
            // 收起状态下展示全部，展开状态下只保留第一项
            if (!this.couponViewHolder.multiCoupon.expanded) {
                this.couponViewHolder.adapter.replaceAll(this.couponViewHolder.multiCoupon.couponList);
            } else {
                List manJianList = new ArrayList<>();
                // Requires couponList to hold at least one coupon.
                manJianList.add(this.couponViewHolder.multiCoupon.couponList.get(0));
                this.couponViewHolder.adapter.replaceAll(manJianList);
            }
            // Chosen from the old state: a collapsed list (expanded false) logs "type=展开", gets
            // the label "点击收起" and icon 66a, then becomes expanded.
            String type = this.couponViewHolder.multiCoupon.expanded ? "type=收起" : "type=展开";
            AppLogger.logEvent(v.getContext(), 1023, 8820, "", "", 0, type);
            this.couponViewHolder.moreView.setLabel(this.couponViewHolder.multiCoupon.expanded ? "查看更多" : "点击收起");
            this.couponViewHolder.moreView.setIconText(this.couponViewHolder.multiCoupon.expanded ? R.string.icon_font_66b : R.string.icon_font_66a);
            // Must stay last, since the lines above read the pre-click value.
            this.couponViewHolder.multiCoupon.expanded = !this.couponViewHolder.multiCoupon.expanded;
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
