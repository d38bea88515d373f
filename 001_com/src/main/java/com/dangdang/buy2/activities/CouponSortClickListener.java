/*
 * Passes a click on a coupon list sort view, together with the filterKey fixed at construction, to
 * the activity's handleSortClick.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/** 优惠券列表 - ClickListener  */
@NBSInstrumented
public final class CouponSortClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;

    final CouponProductActivity activity;
    /**
     * Captured per listener, so each view carries its own key into the shared handler.
     */
    final String filterKey;

    CouponSortClickListener(CouponProductActivity activity, String filterKey) {
        this.activity = activity;
        this.filterKey = filterKey;
    }

    @Override
    public final void onClick(View v) {
        // The enter and exit calls pair up around the click; the early return below also calls
        // exit, so no enter is left unmatched.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 2961, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        CouponProductActivity.handleSortClick(activity, v, filterKey);
        NBSActionInstrumentation.onClickEventExit();
    }
}
