/*
 * Click listener for the follow button of one recommendation row. It holds the adapter, model and
 * position captured at bind time and, on click, hands them to attentionAuthor. The click is
 * bracketed by NBS enter and exit calls, and the Sensors tracking call runs last whether or not
 * the proxy takes the call.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.view.View;

import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryRecommendModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class RichDiscoveryRecommendAdapter$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDiscoveryRecommendAdapter adapter;

    final int position;

    final RichDiscoveryRecommendModel model;

    RichDiscoveryRecommendAdapter$1(RichDiscoveryRecommendAdapter recommendAdapter, RichDiscoveryRecommendModel recommendModel, int itemPosition) {
        adapter = recommendAdapter;
        model = recommendModel;
        position = itemPosition;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy handles the call, the empty branch skips attentionAuthor. The exit and
        // tracking calls still run, so the enter and exit calls stay paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31774, new Class[]{View.class}, Void.TYPE).isSupported) {
        } else {
            adapter.attentionAuthor(model, position);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
