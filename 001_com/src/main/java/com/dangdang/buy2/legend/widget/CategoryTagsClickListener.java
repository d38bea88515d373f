/*
 * Click listener for the tags view that performs no action of its own. It only opens and closes
 * the network-monitoring bracket and reports the click to the analytics tracker.
 */
package com.dangdang.buy2.legend.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CategoryTagsClickListener implements View.OnClickListener {
    final LegendCategoryTagsView tagsView;

    CategoryTagsClickListener(LegendCategoryTagsView tagsView) {
        this.tagsView = tagsView;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View it) {
        NBSActionInstrumentation.onClickEventEnter(it, this);
        // Exit directly follows enter, so the recorded click action has an empty body.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
}
