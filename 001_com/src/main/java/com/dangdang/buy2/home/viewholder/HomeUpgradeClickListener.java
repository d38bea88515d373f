/*
 * Handles a tap on the home upgrade prompt. It logs an analytics event, stores the current upgrade
 * version name, and then notifies the view holder's listener if one is set. The logging and saving
 * happen before the listener check, so they run even when no listener is attached. The context is
 * captured at construction and used for both the logging and the saving.
 */
package com.dangdang.buy2.home.viewholder;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.index.home.HomeIndexUtils;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class HomeUpgradeClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final HomeUpgradeVH viewHolder;
    /**
     * Context used for event logging and version storage, kept from construction rather than taken
     * from the tapped view.
     */
    final Context context;

    HomeUpgradeClickListener(HomeUpgradeVH viewHolder, final Context context) {
        super();
        this.context = context;
        this.viewHolder = viewHolder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // If a hot patch handles the click, none of the logging, saving or notification happens.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 14896, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        AppLogger.logEvent(this.context, 2002, 7801);
        // Saved before the listener is called, so the listener can rely on the version name
        // already being stored.
        HomeIndexUtils.saveHomeUpgradeVersionName(this.context);
        if (this.viewHolder.listener != null) {
            this.viewHolder.listener.onUpgradeClick();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
