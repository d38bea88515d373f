/*
 * Handles clicks on the want-read button of a book-product holder by calling the owner's wantRead,
 * wrapped in click-event enter and exit calls and a Sensors Data view-click track.
 */
package com.dangdang.discovery.biz.richdiscovery.viewholder.RichDetail;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public class RichDetailNewBookProductVH$1
        implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final RichDetailNewBookProductVH owner;

    RichDetailNewBookProductVH$1(RichDetailNewBookProductVH viewHolder) {
        owner = viewHolder;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a Robust patch supports this method, the patch has handled the click and the owner
        // is not called. The exit and track calls still run on this path, so every entered click
        // event is closed on both paths.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 32893, new Class[]{View.class},
                Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        owner.wantRead();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
