/*
 * Handles taps on the "more" area of the single-column news floor. It asks SingleNewsBinder's news
 * view which item it currently shows and opens that item's link. The target therefore follows the
 * auto-playing view rather than being fixed at bind time.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.index.model.FloorItem;
import com.dangdang.buy2.index.model.FloorModule;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 新闻列表的“更多”监听
 *
 */
@NBSInstrumented
public final class NewsMoreClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final SingleNewsBinder binder;
    final Context context;
    final FloorModule item;

    NewsMoreClickListener(SingleNewsBinder binder, Context context, FloorModule item) {
        this.binder = binder;
        this.context = context;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 16082, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        // newsView is assigned only inside SingleNewsBinder.bind for a floor with tabs. Until then
        // there is no position to read, so the click is only closed out for analytics.
        if (binder.newsView == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The position indexes item.items, the same list the binder gave to the news view's
        // adapter.
        int index = binder.newsView.getCurrentPosition();
        FloorItem item1 = item.items.get(index);
        UrlDispatcher.getInstance().resolveAction(context, item1.linkUrl)
                .startWithTrack(this.item.section.extraUrl, this.item.section.extraUrl);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
