/*
 * Page-change listener for a coupon container fragment: when a page is selected, it logs an event
 * carrying that page's coupon title.
 */
package com.dangdang.buy2.coupon.view;

import androidx.viewpager.widget.ViewPager;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.ui.autoscrollview.util.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class CouponContainerFragment$1 extends ViewPager.SimpleOnPageChangeListener {
    public static ChangeQuickRedirect patchRedirect;
    final CouponContainerFragment fragment;

    CouponContainerFragment$1(final CouponContainerFragment couponContainerFragment) {
        this.fragment = couponContainerFragment;
    }

    @Override
    public void onPageSelected(final int position) {
        NBSActionInstrumentation.onPageSelectedEnter(position, this);
        // When PatchProxy reports the call as supported, the method returns early but still calls
        // onPageSelectedExit, so the enter and exit calls stay paired.
        if (PatchProxy.proxy(new Object[]{position}, this, patchRedirect, false, 10069, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onPageSelectedExit();
            return;
        }
        super.onPageSelected(position);
        // The bounds check keeps get from running on an out-of-range index; for example, position
        // 3 with three coupons logs nothing.
        if (position >= 0 && position < ListUtils.size(this.fragment.coupons)) {
            String param = "tab=" + this.fragment.coupons.get(position).getTitle();
            DebugLog.logEvent(this.fragment.getContext(), 1864, 6837, param);
        }
        // Closes the enter call made at the start of this normal path.
        NBSActionInstrumentation.onPageSelectedExit();
    }
}
