/*
 * Opens the link of one desktop item through UrlRouter.openTrackedUrl, using the CmsWebView's
 * context and page tag for the tracked open. The item and the view are fixed at construction, so
 * each item needs its own listener instance.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.buy2.model.ModelIndexDesktop;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 桌面条目单击事件监听器
 * 
 */
@NBSInstrumented
public final class DesktopItemClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final ModelIndexDesktop.DesktopItem item;
    final CmsWebView webView;

    DesktopItemClickListener2(CmsWebView webView, ModelIndexDesktop.DesktopItem item) {
        this.webView = webView;
        this.item = item;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // On a supported PatchProxy result the routing is skipped, but the instrumentation exit
        // and click tracking still run.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24673, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // item.link_url is forwarded without any empty check, so how a missing link behaves
        // depends on openTrackedUrl.
        UrlRouter.openTrackedUrl(webView.context, item.link_url, 1036, webView.pageTag, "");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
