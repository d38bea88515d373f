/*
 * Opens a link from a HomeTwoRowsView when it is tapped, using a URL and a track name that are
 * both fixed when the listener is created.
 */
package com.dangdang.buy2.home.view;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class TwoRowsClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final String trackName;
    final HomeTwoRowsView view;
    /**
     * Target link; an empty value turns the tap into a no-op apart from instrumentation.
     */
    final String url;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, quickRedirect, false, 14494, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The empty check decides whether to navigate. The tap is reported to the analytics
        // helpers either way.
        if (!StringUtils.isEmpty(this.url)) {
            // The track name serves as both the from-page and the track id.
            UrlDispatcher.getInstance().resolveAction(this.view.getContext(), this.url).setFromPage(this.trackName).setTrackId(this.trackName).dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The URL comes before the track name here, while PromotionItemClickListener takes only a
     * track name after its item.
     */
    TwoRowsClickListener(HomeTwoRowsView homeTwoRowsView, String url, String trackName) {
        this.view = homeTwoRowsView;
        this.url = url;
        this.trackName = trackName;
    }
}
