/*
 * Click handler for a NormalActivity that clears the static showBaiduBrowser flag and hides
 * backBaiduBrowserView. Every exit path pairs the NBS onClickEventEnter with onClickEventExit and
 * then records the click with the Sensors tracker.
 */
package com.dangdang.buy2.base;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BaiduBrowserCloseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final NormalActivity activity;

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy reports the call as handled, the body is skipped, but the exit and
        // tracking calls still run so the enter call is never left open.
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 8301, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The flag is static, so clearing it is seen by every NormalActivity instance, not only
        // the one held here.
        NormalActivity.showBaiduBrowser =false;
        this.activity.backBaiduBrowserView.setVisibility(View.GONE);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }



    BaiduBrowserCloseClickListener(NormalActivity activity) {
        super();
        this.activity = activity;
    }
}
