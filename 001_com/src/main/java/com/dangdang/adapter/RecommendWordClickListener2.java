/*
 * Forwards a tap on a recommended word to ProductListAdapter.handleRecommendWordClick. It passes
 * the word bound at construction with the adapter's list source, category id and keyword. As in
 * the sibling listeners, the NBS enter call is matched by an exit and a Sensors Data click record,
 * on the patched path too.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class RecommendWordClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final ProductListAdapter host;
    final BaseProductInfo.RecommendWord word;

    RecommendWordClickListener2(ProductListAdapter productListAdapter, BaseProductInfo.RecommendWord recommendWord) {
        this.host = productListAdapter;
        this.word = recommendWord;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 1096, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // listSource, categoryId and keyword are read from the adapter at click time, not captured
        // when the listener was made. A later change to them therefore affects listeners that are
        // already attached.
        ProductListAdapter.handleRecommendWordClick(this.host, this.host.listSource, this.host.categoryId, this.host.keyword, this.word);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
