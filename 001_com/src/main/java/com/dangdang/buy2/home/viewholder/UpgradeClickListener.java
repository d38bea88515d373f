/*
 * Handles a tap on the upgrade row. It logs a fixed event, saves the upgrade version name through
 * HomeIndexUtils, and then passes the holder's home model to its listener through onRowExpose.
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

/**
 * 点击事件
 */
@NBSInstrumented
public final class UpgradeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HomeUpgradeVH viewHolder;
    final Context context;

    UpgradeClickListener(HomeUpgradeVH viewHolder, Context context) {
        this.viewHolder = viewHolder;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patch, when present, skips the logging, the saving and the listener call.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14895, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Uses the context given at construction, not the clicked view's context.
        AppLogger.logEvent(context, 2002, 7800);
        HomeIndexUtils.saveHomeUpgradeVersionName(context);
        // The version name is saved before the listener is told, so anything the listener reads
        // afterwards sees the saved value; a null listener simply skips the notice.
        if (viewHolder.listener != null) {
            viewHolder.listener.onRowExpose(viewHolder.homeModel);
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
