/*
 * Click handler for one fashion-floor item: it opens the item's link_url through UrlRouter and
 * passes main_logger along, unless a supported PatchProxy result takes over the click. The context
 * and the item are fixed at construction, so each item view needs its own listener.
 */
package com.dangdang.utils;

import com.dangdang.buy2.im.ui.util.UrlRouter;
import android.content.Context;
import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class FashionItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final FashionFloorBinder adapter;
    final Context context;
    final EntryView.FashionFloorView.FashionFloorViewItem item;

    FashionItemClickListener(FashionFloorBinder adapter, Context context, EntryView.FashionFloorView.FashionFloorViewItem item) {
        this.adapter = adapter;
        this.context = context;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // The NBS enter call is paired with onClickEventExit in both branches, so every click that
        // enters also exits.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38842, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            // Unlike the floor listeners, this one makes no empty or "-1" check, so the link goes
            // to UrlRouter as it stands.
            Context context = this.context;
            String linkUrl = this.item.link_url;
            String mainLogger = this.item.main_logger;
            UrlRouter.openLink(context, linkUrl, mainLogger);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
