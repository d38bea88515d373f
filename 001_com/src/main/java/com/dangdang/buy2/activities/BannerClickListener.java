/*
 * Opens the banner's link URL when the resource banner view is tapped. BannerLoadCallback installs
 * this listener only when the banner request returned a non-blank link. The click reads that link
 * from the callback's request object.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BannerClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared callback that holds the activity and the banner request result; the listener keeps no
     * state of its own.
     */
    final BannerLoadCallback parent;

    BannerClickListener(BannerLoadCallback bannerLoadCallback) {
        this.parent = bannerLoadCallback;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If the Robust patch hook reports the call as handled, the dispatch is skipped, but the
        // enter/exit calls and the Sensors click tracking still run.
        if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5581, new Class[]{View.class}, Void.TYPE).isSupported) {
            UrlDispatcher.getInstance().resolveAction(this.parent.activity.mContext, this.parent.result.bannerLinkUrl).execute();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
