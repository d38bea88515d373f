/*
 * Click handler that opens the link of the first SeckillCard in the list, using the pit view's
 * context and the card key as both the page key and the tracking key. Every exit path, including
 * the patched one, closes the NBS click bracket opened at entry and reports the click to
 * SensorsData. These calls must therefore stay paired with onClickEventEnter on every return.
 */
package com.dangdang.buy2.home.view;

import android.view.View;

import com.dangdang.buy2.home.floor.SeckillCard;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 点击后按第一项的链接跳转
 */
@NBSInstrumented
public final class Column1PitClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    final HomeColumn1PitView pitView;
    final List items;

    Column1PitClickListener(HomeColumn1PitView view, List list) {
        this.pitView = view;
        this.items = list;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Even when an installed patch handles the click, the instrumentation is closed and the
        // click tracked before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14420, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Only index 0 is read, so later cards never open a link from here; an empty list
        // dispatches nothing but is still tracked.
        if (!ListUtils.isEmpty(items)) {
            SeckillCard pit = (SeckillCard) items.get(0);
            String key = pit.getKey();
            UrlDispatcher.getInstance().resolveAction(pitView.getContext(), pit.linkUrl).withPageKey(key).withTrackKey(key).dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
