package com.dangdang.buy2.index.bindview;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Description: 搜索框点击
 */
@NBSInstrumented
public final class SearchClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final CouponSectionViewHolder holder;

    SearchClickListener(CouponSectionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patch that handles the click skips logging and dispatch, but NBS exit and Sensors
        // tracking still run so the instrumentation pair stays matched.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 16218, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Uses the holder's last bound CouponList type, or "" if nothing has been bound, so
        // logging and dispatch still run before a bind.
        final String floorId = holder.sectionItem != null ? holder.sectionItem.type : "";
        AppLogger.logEvent(holder.getContext(), holder.pageId, 4002, floorId);

        UrlDispatcher.getInstance().resolveAction(v.getContext(), "index_search://") //
                .setFloorId(floorId) //
                .setReferFloorId(floorId) //
                .dispatch();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
