/*
 * Routes a click to the first item of a fashion floor. Its link_url and main_logger are read up
 * front, and UrlRouter opens the link unless it is empty or "-1". A supported PatchProxy result
 * replaces that routing, and the NBS exit and Sensors click tracking run on both paths.
 */
package com.dangdang.utils;

import com.dangdang.buy2.im.ui.util.UrlRouter;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class FloorViewItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FashionFloorAdapter adapter;
    final Context context;
    final EntryView.FashionFloorView floorView;

    FloorViewItemClickListener(FashionFloorAdapter adapter, EntryView.FashionFloorView floorView, Context context) {
        this.adapter = adapter;
        this.floorView = floorView;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38843, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            // Both fields come from index 0, so the floor must hold at least one item; main_logger
            // is read even when the link will be skipped.
            String linkUrl = this.floorView.items.get(0).link_url;
            String mainLogger = this.floorView.items.get(0).main_logger;
            // For example, a link_url of "-1" fails the second test, so nothing opens, yet the
            // tracking calls below still fire.
            if(!TextUtils.isEmpty(linkUrl) && !"-1".equals(linkUrl)) {
                UrlRouter.openLink(this.context, linkUrl, mainLogger);
            }

            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
