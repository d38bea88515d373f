/*
 * Click listener that shows or hides the product items on the order detail screen according to its
 * fixed expanded flag. When expanded is false, it also scrolls the content so the product list
 * area is in view.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.utils.DensityUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ScrollToSectionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final OrderDetailNewlyActivity activity;
    final boolean expanded;

    ScrollToSectionClickListener(OrderDetailNewlyActivity activity, boolean expanded) {
        this.activity = activity;
        this.expanded = expanded;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // On the redirected path the product list and scroll position stay as they are, but click
        // tracking still runs.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 5723, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The expanded flag is set at construction, so each listener instance always passes the
        // same value.
        OrderDetailNewlyActivity.showProductItems(this.activity, this.expanded);
        // getY is relative to the container's parent. With the container at y=400px and a density
        // of 3, 76dp is 228px, so the scroll target is 400 + 3 × 228 = 1084.
        if (!this.expanded) {
            // Scroll so that three 76dp rows below the product list start are in view
            this.activity.contentScroll.scrollTo(0, ((int) this.activity.productListContainer.getY()) + (DensityUtils.dip2px(this.activity.mContext, 76.0F) * 3));
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
