/*
 * Opens the link attached to the mall banner when the banner is clicked. The listener keeps the
 * GiantMallInfo it was built with, so a click follows that object's bannerLinkUrl even if newer
 * info has arrived since. As in the other click listeners, the enter and exit instrumentation
 * hooks are paired on both the patched path and the normal path.
 */
package com.dangdang.buy2.giantmall;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.GiantMallInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class BannerClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final GiantMallActivity activity;
    final GiantMallInfo info;

    BannerClickListener(GiantMallActivity activity, GiantMallInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13401, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // UrlDispatcher resolves the URL into an action that uses the activity as its context, and
        // start() launches that action.
        UrlDispatcher.getInstance().resolveAction(activity, info.bannerLinkUrl).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
