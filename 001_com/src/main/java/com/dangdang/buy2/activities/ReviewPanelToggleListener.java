/*
 * Toggles the review panel and its shadow together on each tap, so after a click the two views
 * share one visibility state. The panel's visibility alone decides which way the toggle goes.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ReviewPanelToggleListener implements View.OnClickListener {
    ReviewPanelToggleListener(ActivityReviewInfo activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 3165, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // isShown() is true only when the panel and all its ancestors are visible. A panel whose
        // parent is hidden therefore counts as hidden, and this tap sets it visible.
        if (this.activity.reviewPanel.isShown()) {
            // 8 is View.GONE, so the hidden panel and shadow take no layout space; the 0 in the
            // else branch is View.VISIBLE.
            this.activity.reviewPanel.setVisibility(8);
            this.activity.reviewPanelShadow.setVisibility(8);
        } else {
            this.activity.reviewPanel.setVisibility(0);
            this.activity.reviewPanelShadow.setVisibility(0);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    final ActivityReviewInfo activity;
    public static ChangeQuickRedirect patchRedirect;
}
