/*
 * Opens the link of the sticky promotional image when tapped, passing the item key as title and
 * content. HomeNavigationBinder attaches it only for ImageLinkItem entries, which the cast in
 * onClick relies on. The parent supplies the context for dispatch.
 */
package com.dangdang.buy2.home.binder;

import android.view.View;

import com.dangdang.buy2.home.floor.BaseHomeItem;
import com.dangdang.buy2.home.floor.ImageLinkItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Description: 首页悬浮点击事件
 */
@NBSInstrumented
public final class StickyImageClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    final HomeNavigationBinder parent;
    /**
     * Typed as BaseHomeItem but cast to ImageLinkItem on click to read linkUrl.
     */
    final BaseHomeItem item;

    StickyImageClickListener(HomeNavigationBinder parent, BaseHomeItem item) {
        this.parent = parent;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        // Each exit from onClick closes both instrumentation sessions with onClickEventExit and
        // trackViewOnClick.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13905, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The same key is used as title and content of the dispatched action.
        String key = item.getKey();
        UrlDispatcher.getInstance().resolveAction(parent.context, ((ImageLinkItem) item).linkUrl).setTitle(key).setContent(key).open();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
