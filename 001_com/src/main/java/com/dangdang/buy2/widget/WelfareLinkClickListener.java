/*
 * Opens the link of one item in WelfareUpScrollColumnView and picks the route by the link's form.
 * A route URL goes through UrlRouter.routeUrl, other non-numeric text goes through
 * UrlRouter.openUrl, and an all-digit string is treated as a CMS page id.
 */
package com.dangdang.buy2.widget;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 列表子条目单击事件监听器
 *
 */
@NBSInstrumented
public final class WelfareLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final WelfareUpScrollColumnView view;
    final String link;

    WelfareLinkClickListener(WelfareUpScrollColumnView view, String link) {
        this.view = view;
        this.link = link;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // PatchProxy handling ends the click early, after the usual exit and tracking calls.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 26155, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        Intent intent = new Intent();
        if (UrlRouter.isRouteUrl(link)) {
            UrlRouter.routeUrl(view.context, link);
        } else if (!TextUtils.isDigitsOnly(link)) {
            UrlRouter.openUrl(view.context, link);
        } else {
            UrlDispatcher.getInstance().resolveAction(view.context, "cms://page_id=" + link).execute();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
