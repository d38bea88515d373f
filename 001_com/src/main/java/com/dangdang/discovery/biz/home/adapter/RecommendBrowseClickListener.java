/*
 * Handles the browse link of the recommendation section by navigating to the recommend-browse
 * page, with the adapter's current mode in the extras. adapter.mode is read at click time, so a
 * mode change made after the listener is built is still sent.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.os.Bundle;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 推荐-跳转一览
 */
@NBSInstrumented
public final class RecommendBrowseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MainRecommendAdapter adapter;

    RecommendBrowseClickListener(MainRecommendAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 31123, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // 跳转一览
        Bundle bundle = new Bundle();
        // The mode travels as an int extra under the key FORU_INDEX. It is attached to the
        // dispatch with setExtras before navigate.
        bundle.putInt("FORU_INDEX", adapter.mode);
        // Only the extras carry data, since the URL itself has no parameters.
        UrlDispatcher.getInstance().resolveAction(adapter.mContext,
                "recommendbrowse://").setExtras(bundle).navigate();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
