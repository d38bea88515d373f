/*
 * Click handler for a zebra-crossing entry. Page ids the router treats as native open directly,
 * without logging. Other ids first log a product event when the view has an entry id, and then
 * open as a CMS page through the URL dispatcher.
 */
package com.dangdang.buy2.widget;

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
public final class ZebraCrossingClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final IndexViewZebraCrossing zebraCrossing;
    final String pageId;

    ZebraCrossingClickListener(IndexViewZebraCrossing zebraCrossing, String pageId) {
        this.zebraCrossing = zebraCrossing;
        this.pageId = pageId;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25501, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (UrlRouter.isNativeUrl(this.pageId)) {
            UrlRouter.openNative(this.zebraCrossing.context, this.pageId);
        } else {
            // Logging needs a non-empty entryId and uses the view's layoutCode as the page value.
            // A digits-only entryId is parsed, other ids log 0, and a digit string beyond int
            // range makes Integer.valueOf throw.
            if (!TextUtils.isEmpty(this.zebraCrossing.entryId)) {
                AppLogger.logEvent(this.zebraCrossing.context, this.zebraCrossing.layoutCode, 0, "product://pid=" + this.pageId, TextUtils.isDigitsOnly(this.zebraCrossing.entryId) ? Integer.valueOf(this.zebraCrossing.entryId).intValue() : 0);
            }
            UrlDispatcher.getInstance().resolveAction(this.zebraCrossing.context, "cms://page_id=" + this.pageId).start();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
