/*
 * Handles a tap on a search keyword. It reads the row index from the view's tag, looks up that
 * item's word in the adapter, logs the event and then navigates to the search URL. Whatever binds
 * the view must set the tag to the position first, since this listener holds only the adapter.
 */
package com.dangdang.discovery.biz.home.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.discovery.biz.home.model2.DiscoveryFloorEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 搜索词点击事件
 */
@NBSInstrumented
public final class SearchKeywordClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final MainSearchAdapter adapter;

    SearchKeywordClickListener(MainSearchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 31128, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // 跳转搜索
        int position = Integer.parseInt(v.getTag().toString());
        String url = "search://key=" + ((DiscoveryFloorEntity.ListEntity) adapter.getItem(position)).word;
        AppLogger.logEvent(adapter.mContext, 1770, 4002, url, "", 0,
                "floor=search-" + (position + 1));
        // Logging happens before navigation, and both use the same URL string.
        UrlDispatcher.getInstance().resolveAction(adapter.mContext, url).navigate();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
