/*
 * Click handler for a market view link. For product URLs that contain "=", it logs a product event
 * keyed by the text after the last "=". It then saves the view's push path when one is present and
 * opens the URL through the router. url must be non-null, since the first check calls startsWith
 * on it.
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
public final class ProductLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final IndexViewPocketMarketNewL marketView;
    final String url;

    ProductLinkClickListener(IndexViewPocketMarketNewL marketView, String url) {
        this.marketView = marketView;
        this.url = url;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25462, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        if (this.url.startsWith("product") && this.url.contains("=")) {
            String[] split = this.url.split("=");
            String varId = split[split.length - 1];
            // Logging also needs a non-empty productId on the view; a digits-only id is parsed to
            // an int, and any other id logs 0.
            if (this.url.startsWith("product") && !TextUtils.isEmpty(this.marketView.productId)) {
                AppLogger.logEvent(this.marketView.context, IndexViewPocketMarketNewL.pageId, 0, "product://pid=" + varId, TextUtils.isDigitsOnly(this.marketView.productId) ? parseProductId(this.marketView.productId) : 0);
            }
        }
        // The push path is stored before the page opens, so it is already saved when the target
        // screen starts.
        if (!TextUtils.isEmpty(this.marketView.pushPath)) {
            DataHelper.savePushPath(this.marketView.context, this.marketView.pushPath);
        }
        UrlRouter.openUrl(this.marketView.context, this.url);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Digits-only strings can still be too long for an int, for example "99999999999"; the
     * resulting NumberFormatException is turned into 0 instead of being thrown from the click.
     */
    private static int parseProductId(String productId) {
        try {
            return Integer.parseInt(productId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
