/*
 * Handles a tap on a pocket market image query. It writes page-specific logs, adjusts the query
 * URL, logs product opens, and then opens the URL, with or without a saved push path. The page
 * type comes from the static IndexViewPocketMarket.getPageTypeId, so the same listener logs
 * differently depending on which page type is current.
 */
package com.dangdang.buy2.widget;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.model.EntryView;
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
public final class PocketMarketQueryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect; // redirect
    final IndexViewPocketMarket market;
    final int index;
    final EntryView.EntryViewImageQuery query;

    PocketMarketQueryClickListener(IndexViewPocketMarket market, int index, EntryView.EntryViewImageQuery query) {
        this.market = market;
        this.index = index;
        this.query = query;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25439, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // Only page type 1064 gets these two events. The first event code is offset by the query's
        // index, so index 0 logs 4113 and index 2 logs 4115.
        if (IndexViewPocketMarket.getPageTypeId() == 1064) {
            AppLogger.logEvent(this.market.context, IndexViewPocketMarket.getPageTypeId(), this.index + 4113, "", 0);
            AppLogger.logEvent(this.market.context, IndexViewPocketMarket.getPageTypeId(), 4110, "", 0);
        }
        String url = this.query.queryUrl;
        // A category URL gets the query text appended after a ## separator. For example, "cid=12"
        // with text "Shoes" becomes "cid=12##Shoes"; other URLs are used as given.
        if (url.startsWith("cid=")) {
            url = url + "##" + this.query.text;
        }
        if (url.startsWith("product") && url.contains("=")) {
            String[] arr = url.split("=");
            // productId is the part after the last '='. The product log always uses page type 1060
            // here, not the current page type.
            String productId = arr[arr.length - 1];
            if (!TextUtils.isEmpty(this.market.entryId)) {
                AppLogger.logEvent(this.market.context, 1060, 0, "product://pid=" + productId, TextUtils.isDigitsOnly(market.entryId) ? Integer.valueOf(market.entryId) : 0);
            }
        }
        // Without a group id, the URL is opened plainly. With one, the push path is saved first
        // and the URL is opened through openUrlWithTag with an empty tag.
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
