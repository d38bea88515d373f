/*
 * Click handler for one up-scroll column entry, with three routes. Native page ids open directly
 * and log event 4001. Digits-only ids open as CMS pages, are logged with the column's extraText,
 * and tell the column's listener which entry was used. Any other id opens through the router
 * together with the extraText logger value.
 */
package com.dangdang.buy2.widget;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.log.AppLogger;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class UpScrollItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final int index;
    final String pageId;
    final ItemViewUpScrollColumn column;

    UpScrollItemClickListener(ItemViewUpScrollColumn column, String pageId, int index) {
        this.column = column;
        this.pageId = pageId;
        this.index = index;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View paramView) {
        NBSActionInstrumentation.onClickEventEnter(paramView, this);
        if (PatchProxy.proxy(new Object[]{paramView}, this, patchRedirect, false, 25543, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        new Intent();
        // The native route returns early, but it still makes the exit and tracking calls that
        // every path needs.
        if (UrlRouter.isNativeUrl(this.pageId)) {
            UrlRouter.openNative(this.column.context, this.pageId);
            AppLogger.logEvent(this.column.context, this.column.slideState, 4001, "", 0);
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        // extraText is whatever UpScrollHandler stored last, so it reflects the most recently
        // shown link at click time.
        if (!TextUtils.isDigitsOnly(this.pageId)) {
            UrlRouter.openWithLogger(this.column.context, this.pageId, this.column.extraText);
        } else {
            UrlDispatcher.getInstance().resolveAction(this.column.context, "cms://page_id=" + this.pageId).start();
            AppLogger.logEventWithExtra(this.column.context, this.column.slideState, 4001, "", "0", 0, this.column.extraText);
            if (this.column.listener != null) {
                // The entry position is reported one-based with a leading dash, so index 0 sends
                // "-1".
                this.column.listener.onMessage("-" + (this.index + 1));
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }
}
