/*
 * Click listener that buildHead attaches to the search box when a head entry named "书单搜索" is
 * found. It holds that entry's model and the activity. On click it opens the entry's jumpUrl
 * through UrlDispatcher and logs event 7154 with that url, unless PatchProxy reports the call as
 * supported. Both instrumentation helpers are notified on entry and on each return path, so their
 * enter/exit calls stay paired.
 */
package com.dangdang.discovery.biz.richdiscovery.main;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.discovery.biz.richdiscovery.model.dangduhome.RichDiscoveryHeadModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class RichDiscoveryActivity$1 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final RichDiscoveryActivity activity;

    final RichDiscoveryHeadModel headModel;

    RichDiscoveryActivity$1(RichDiscoveryActivity richDiscoveryActivity, final RichDiscoveryHeadModel model) {
        this.activity = richDiscoveryActivity;
        this.headModel = model;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the proxy handles the click, navigation and logging are skipped, but the NBS exit
        // and the SensorsData click report still run, as on the normal path.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32554, new Class[]{View.class},
                void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        UrlDispatcher.getInstance().resolveAction(this.activity.mContext, this.headModel.jumpUrl).execute();
        // Same event id and "#floor=顶部导航icon" tag that onHeadClickNotify logs for ordinary head
        // icons, so search clicks are counted with them.
        AppLogger.logEvent(this.activity.mContext, this.activity.getPageID(), 7154, this.headModel.jumpUrl, "", 0, "#floor=顶部导航icon");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
