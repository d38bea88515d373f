/*
 * Click handler that toggles the activity's more panel and its cover together. If the panel is
 * shown, both are hidden; otherwise both are made visible. Click instrumentation wraps the
 * handler, and each return path closes it.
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
public final class ReviewInfoToggleClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivityReviewInfo info;

    ReviewInfoToggleClickListener(ActivityReviewInfo reviewInfoActivity) {
        info = reviewInfoActivity;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3161,
                new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // isShown also requires every ancestor to be visible. A panel set VISIBLE inside a hidden
        // parent therefore counts as not shown, and the click makes it visible again instead of
        // hiding it.
        if (info.moreLayout.isShown()) {
            // The panel and cover always change together, so this handler never leaves them in
            // different states.
            info.moreLayout.setVisibility(View.GONE);
            info.moreCover.setVisibility(View.GONE);
        } else {
            info.moreLayout.setVisibility(View.VISIBLE);
            info.moreCover.setVisibility(View.VISIBLE);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

}
