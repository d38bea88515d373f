/*
 * Expands or collapses a cart coupon group. Each tap swaps the child adapter's contents between
 * the full coupon list and a list holding only the first coupon, logs the action, updates the
 * footer label and icon, then flips the group's expanded flag. The flag is read before it is
 * flipped, so every choice in the body reflects the state being left.
 */
package com.dangdang.buy2.cart.viewholder;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.core.log.DebugLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * 更多优惠展开收起切换监听
 */
@NBSInstrumented
public final class MultiCouponToggleListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CartMultiCouponVH holder;

    MultiCouponToggleListener(CartMultiCouponVH holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7752, new Class[]{View.class}, Void
                .TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Without an adapter or a group there is nothing to toggle; the exit call keeps the
        // instrumentation calls paired.
        if (holder.childAdapter == null || holder.couponGroup == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // 折叠展开
        List couponList;
        // A collapsed group shows every coupon. An expanded group gets a new list with only the
        // first coupon, which needs at least one coupon in the group.
        if (!holder.couponGroup.expanded) {
            couponList = holder.couponGroup.coupons;
        } else {
            couponList = new ArrayList<>();
            couponList.add(holder.couponGroup.coupons.get(0));
        }
        holder.childAdapter.replaceAll(couponList);

        // For example, a collapsed group logs the expand type, then gets the collapse label and
        // icon.
        String type = holder.couponGroup.expanded ? "type=收起" : "type=展开";
        DebugLog.logEventDetailed(v.getContext(), 1023, 8820, "", "", 0, type);

        // 确定View样式
        holder.footerText.setLabel(holder.couponGroup.expanded ? "查看更多" : "点击收起");
        holder.footerText.setIcon(holder.couponGroup.expanded ? R.string.icon_font_66b : R.string.icon_font_66a);
        // Flipping last keeps the conditions above reading the old state; moving this line earlier
        // would invert them.
        holder.couponGroup.expanded = !holder.couponGroup.expanded;
        NBSActionInstrumentation.onClickEventExit();
    }
}
