/*
 * Click handler for the recommendation reason of one item in an ActivityIndexRecommendAdapter: it
 * resolves the item's link through UrlDispatcher with the adapter's context. It also attaches
 * tracking info built from the item's id, position and trace. The instrumentation exit and click
 * tracking run on both the patched and the normal path.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class RecommendReasonClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ActivityIndexRecommendAdapter adapter;
    final RecommendItem recommendItem;

    RecommendReasonClickListener(ActivityIndexRecommendAdapter adapter, RecommendItem recommendItem) {
        this.adapter = adapter;
        this.recommendItem = recommendItem;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // Paired with the onClickEventExit call on each return path.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 4, new Class[]{View.class},
                Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        } else {
            // Example: itemId 123, position 4 and itemTrace "abc" give
            // "model_name=mb_foru_recoreason#pid=123#position=4#requestid=abc".
            UrlDispatcher
                    .getInstance()
                    .resolveAction(adapter.getContext(), recommendItem.itemLink)
                    .applyTrackInfo("model_name=" + "mb_foru_recoreason" + "#pid=" + recommendItem.itemId
                            + "#position=" + recommendItem.position + "#requestid=" + recommendItem.itemTrace);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
