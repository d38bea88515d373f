/*
 * Handles a tap on one tab title of MyCouponPoolActivity. Tapping the tab already at tabIndex
 * changes nothing. Otherwise the activity's status is set from that tab's Pair, the indicator
 * moves to the tab, and loadCoupons(false) runs; only after that is tabIndex updated. Both
 * branches close the click instrumentation opened on entry.
 */
package com.dangdang.buy2.coupon.view;

import android.util.Pair;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MyCouponPoolTabClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MyCouponPoolTabAdapter adapter;
    final int index;

    MyCouponPoolTabClickListener(MyCouponPoolTabAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // onClickEventExit runs on the patched branch and the normal branch alike, so every entry
        // is paired with an exit.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10153, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
        } else {
            // Comparing with tabIndex keeps a repeated tap on the current tab from reloading
            // coupons.
            if (this.adapter.activity.tabIndex != this.index) {
                // status must be set before loadCoupons so that the load uses the newly chosen
                // tab's value.
                this.adapter.activity.status = (Integer) ((Pair) this.adapter.activity.tabs.get(this.index)).second;
                this.adapter.activity.indicatorNavigator.handlePageSelected(this.index);
                this.adapter.activity.loadCoupons(false);
                this.adapter.activity.tabIndex = this.index;
            }
            NBSActionInstrumentation.onClickEventExit();
        }
    }
}
