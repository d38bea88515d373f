/*
 * Click handler for the second item of a fashion floor: it opens items[1]'s link_url through
 * UrlRouter with that item's main_logger. Empty links and "-1" are skipped. A supported PatchProxy
 * result replaces the routing, and the NBS exit and Sensors tracking calls run on every path.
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
public final class FloorViewSecondItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FashionFloorAdapter adapter;
    final Context context;
    final EntryView.FashionFloorView floorView;

    FloorViewSecondItemClickListener(FashionFloorAdapter adapter, EntryView.FashionFloorView floorView, Context context) {
        this.adapter = adapter;
        this.floorView = floorView;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38845, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            // Index 1 needs at least two items in the floor; with only one item, get throws
            // IndexOutOfBoundsException on click.
            String linkUrl = this.floorView.items.get(1).link_url;
            // Null and "" both count as empty for TextUtils.isEmpty, and "-1" is compared exactly,
            // so " -1" with a leading space would still be opened.
            if(!TextUtils.isEmpty(linkUrl) && !"-1".equals(linkUrl)) {
                UrlRouter.openLink(this.context, linkUrl, this.floorView.items.get(1).main_logger);
            }

            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
