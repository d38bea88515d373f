/*
 * Sends a tap on one category tag to the tags view that owns it. Each tag view gets its own
 * listener holding its CategoryInfo2, so the click is resolved without inspecting the clicked
 * view. The work sits between the network-monitoring enter/exit pair and the analytics click
 * tracking.
 */
package com.dangdang.buy2.legend.widget;

import android.view.View;

import com.dangdang.buy2.legend.bean.CategoryInfo2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class CategoryTagClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final LegendCategoryTagsView tagsView;
    final CategoryInfo2 tag;

    CategoryTagClickListener(LegendCategoryTagsView tagsView, CategoryInfo2 tag) {
        this.tagsView = tagsView;
        this.tag = tag;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View it) {
        NBSActionInstrumentation.onClickEventEnter(it, this);
        // If the Robust redirect handles the call, the tag click is skipped. Exit and tracking
        // still run so the enter call is balanced.
        if (PatchProxy.proxy(new Object[]{it}, this, patchRedirect, false, 17506, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(it);
            return;
        }
        // Passes the stored tag with true as the second argument.
        this.tagsView.handleTagClick(this.tag, true);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(it);
    }
}
