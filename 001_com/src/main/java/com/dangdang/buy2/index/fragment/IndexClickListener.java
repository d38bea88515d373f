/*
 * Scrolls the index list back to the top when its view is tapped, between the click-tracking enter
 * and exit calls.
 */
package com.dangdang.buy2.index.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 点击返回列表顶部
 */
@NBSInstrumented
public final class IndexClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;

    /**
     * Fragment whose list is scrolled; it stays referenced for as long as the view keeps this
     * listener.
     */
    final IndexFragment fragment;

    IndexClickListener(IndexFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented

    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        // If a patch takes the click, scrollToTop is skipped, but tracking is still closed before
        // returning.
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 16414, new Class[]{View.class}, Void.TYPE).isSupported) {
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return; }
        fragment.scrollToTop();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
