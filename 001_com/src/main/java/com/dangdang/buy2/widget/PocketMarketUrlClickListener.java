/*
 * Handles a tap on a pocket market link at a given position. It writes position-based logs for the
 * current page type, logs product opens, and opens the URL, saving a push path first when the
 * market has a group id. The index passed in shifts the logged event code, so each position gets
 * its own event.
 */
package com.dangdang.buy2.widget;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.log.AppLogger;
import com.dangdang.core.util.DataHelper;
import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class PocketMarketUrlClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect; // redirect
    final IndexViewPocketMarket market;
    final int index;
    final String url;

    PocketMarketUrlClickListener(IndexViewPocketMarket market, int index, String url) {
        this.market = market;
        this.index = index;
        this.url = url;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25440, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Page type 1060 logs one event at 4133 plus index. Page type 1064 logs 4114 plus index
        // and a fixed 4108. Any other page type logs nothing here. For index 3 on page type 1064,
        // the codes are 4117 and 4108.
        if (IndexViewPocketMarket.getPageTypeId() == 1060) {
            AppLogger.logEvent(this.market.context, IndexViewPocketMarket.getPageTypeId(), 4133 + this.index, "", 0);
        } else if (IndexViewPocketMarket.getPageTypeId() == 1064) {
            AppLogger.logEvent(this.market.context, IndexViewPocketMarket.getPageTypeId(), 4114 + this.index, "", 0);
            AppLogger.logEvent(this.market.context, IndexViewPocketMarket.getPageTypeId(), 4108, "", 0);
        }
        if (url.startsWith("product") && url.contains("=")) {
            String[] arr = url.split("=");
            String productId = arr[arr.length - 1];
            if (!TextUtils.isEmpty(this.market.entryId)) {
                AppLogger.logEvent(this.market.context, 1060, 0, "product://pid=" + productId, TextUtils.isDigitsOnly(market.entryId) ? Integer.valueOf(market.entryId) : 0);
            }
        }
        // The two branches differ only in routing: just the group case saves the push path and
        // uses openUrlWithTag with an empty tag.
        if (TextUtils.isEmpty(this.market.groupId)) {
            UrlRouter.openUrl(this.market.context, url);
        } else {
            DataHelper.savePushPath(this.market.context, this.market.groupId);
            UrlRouter.openUrlWithTag(this.market.context, url, "");
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
