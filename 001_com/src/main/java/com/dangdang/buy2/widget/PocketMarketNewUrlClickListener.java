/*
 * Opens a URL from a pocket market view after recording two side effects drawn from the owning
 * view's state. For a product URL containing '=', it logs the product id under the view's page
 * type and entry id, provided entryId is set. Then, if groupId is set, it saves that group as the
 * push path. Navigation itself always goes through UrlRouter.openUrl with the stored URL.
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
public final class PocketMarketNewUrlClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect; // redirect
    final IndexViewPocketMarketNew owner;
    final String url;

    PocketMarketNewUrlClickListener(IndexViewPocketMarketNew ivpmn, String url) {
        this.owner = ivpmn;
        this.url = url;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25451, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (this.url.startsWith("product") && this.url.contains("=")) {
            String[] arr = this.url.split("=");
            String productId = arr[arr.length - 1];
            if (this.url.startsWith("product") && !TextUtils.isEmpty(this.owner.entryId)) {
                // An entryId made only of digits is parsed and logged, so "7" logs 7; any other
                // entryId logs 0.
                AppLogger.logEvent(this.owner.context, IndexViewPocketMarketNew.pageType, 0, "product://pid=" + productId, TextUtils.isDigitsOnly(this.owner.entryId) ? Integer.valueOf(this.owner.entryId) : 0);
            }
        }
        // The push path is saved before the URL is opened, and only when a group id is present.
        if (!TextUtils.isEmpty(this.owner.groupId)) {
            DataHelper.savePushPath(this.owner.context, this.owner.groupId);
        }
        UrlRouter.openUrl(this.owner.context, this.url);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
