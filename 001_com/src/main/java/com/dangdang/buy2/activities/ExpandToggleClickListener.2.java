package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * The expanded flag is captured at construction, so every click passes the same value to
 * toggleDetailLayout.
 */
@NBSInstrumented
public final class ExpandToggleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final OrderDetailActivity activity;
    final boolean expanded;

    ExpandToggleClickListener(OrderDetailActivity activity, boolean expanded) {
        this.activity = activity;
        this.expanded = expanded;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5573, new Class[]{View.class}, Void.TYPE).isSupported) {
            OrderDetailActivity.toggleDetailLayout(this.activity, this.expanded);
            // Only collapsing scrolls. The target is productListView's y plus 76dp × 3. At density
            // 2.0 that is y + 456px.
            if (!this.expanded) {
                // Scroll back so the collapsed product list stays in view
                this.activity.scrollView.scrollTo(0, ((int) this.activity.productListView.getY()) + (DensityUtils.dipToPx(this.activity.mContext, 76.0f) * 3));
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
