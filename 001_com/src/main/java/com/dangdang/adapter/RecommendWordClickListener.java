/*
 * Opens a recommended search word tapped in CategorySearchAdapter's list. It passes the adapter,
 * its source, category id and keyword, and the bound word to the adapter's static
 * openRecommendWord.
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
public final class RecommendWordClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CategorySearchAdapter adapter;
    /**
     * The word bound when the row was built. Unlike the adapter fields, it stays fixed for the
     * listener's lifetime.
     */
    final BaseProductInfo.RecommendWord word;

    RecommendWordClickListener(CategorySearchAdapter categorySearchAdapter, BaseProductInfo.RecommendWord recommendWord) {
        this.adapter = categorySearchAdapter;
        this.word = recommendWord;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patch that supports this method replaces the open step. The tracking exit calls still
        // run before returning, so the enter and exit calls stay paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 238, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // source, categoryId and keyword are read from the adapter at tap time. They reflect its
        // state then, not when this listener was created.
        CategorySearchAdapter.openRecommendWord(this.adapter, this.adapter.source, this.adapter.categoryId, this.adapter.keyword, this.word);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
