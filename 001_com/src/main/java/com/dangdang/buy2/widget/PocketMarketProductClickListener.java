/*
 * Click handler for a link on an IndexViewPocketMarketNew that logs product clicks, records the
 * page parameter as the push path, and then opens the link. These steps run in that order on every
 * click. A link that is not a product link still gets the push path and navigation.
 */
package com.dangdang.buy2.widget;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PocketMarketProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final IndexViewPocketMarketNew pocketMarket;
    final String link;

    PocketMarketProductClickListener(IndexViewPocketMarketNew pocketMarket, String link) {
        this.pocketMarket = pocketMarket;
        this.link = link;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, PocketMarketProductClickListener.patchRedirect, false, 21500, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if ((this.link.startsWith("product")) && (this.link.contains("="))) {
            String[] parts = this.link.split("=");
            String productId = parts[parts.length - 1];
            // The event is logged only when currentPageId is non-empty. A digits-only value such
            // as "7" is passed as 7 and any other value as 0, together with the static trackId of
            // IndexViewPocketMarketNew.
            if ((this.link.startsWith("product")) && (!TextUtils.isEmpty(this.pocketMarket.currentPageId))) {
                DebugLog.logEvent(this.pocketMarket.context, IndexViewPocketMarketNew.trackId, 0, "product://pid=" + productId, TextUtils.isDigitsOnly(this.pocketMarket.currentPageId) ? Integer
                        .valueOf(this.pocketMarket.currentPageId).intValue() : 0, 0);
            }
        }

        // An empty or null pageParam leaves the stored push path as it was.
        if (!TextUtils.isEmpty(this.pocketMarket.pageParam)) {
            AppPreferences.setPushPath(this.pocketMarket.context, this.pocketMarket.pageParam);
        }

        // The link goes to openPage unchanged, so for a product link the page opened is the same
        // link that was logged.
        PageNavigator.openPage(this.pocketMarket.context, this.link);
        NBSActionInstrumentation.onClickEventExit();
    }
}
