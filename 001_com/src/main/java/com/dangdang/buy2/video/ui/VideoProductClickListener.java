/*
 * Click listener for an entry in VideoVHLite.VideoProductAdapter that resolves the URL captured at
 * construction through the UrlDispatcher singleton and runs the resulting action, started with the
 * clicked view's own context. As in the row click listeners, the NBS enter and exit calls and
 * Sensors Data tracking are paired on both the normal and the patched return path.
 */
package com.dangdang.buy2.video.ui;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class VideoProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final VideoVHLite.VideoProductAdapter adapter;
    final String url;

    VideoProductClickListener(VideoVHLite.VideoProductAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24314, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        UrlDispatcher.getInstance().resolveAction(v.getContext(), url).execute();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
