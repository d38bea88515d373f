/*
 * Forwards a tap on one feedback option to its RecommendFeedbackLayout, passing the ProductAttr
 * that the option was built for.
 */
package com.dangdang.buy2.home.view;

import android.view.View;

import com.dangdang.buy2.recommend.model.ProductAttr;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class FeedbackItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Option this listener stands for. It is fixed at construction, so each option view needs its
     * own listener.
     */
    final ProductAttr item;
    final RecommendFeedbackLayout layout;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported patch replaces the forwarding entirely, and only the instrumentation exit
        // and click tracking run.
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 14544, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // This listener only forwards the item; what a selection does is decided in
        // onFeedbackSelected.
        this.layout.onFeedbackSelected(this.item);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    FeedbackItemClickListener(RecommendFeedbackLayout recommendFeedbackLayout, ProductAttr productAttr) {
        this.layout = recommendFeedbackLayout;
        this.item = productAttr;
    }
}
