/*
 * Click handler for a link on an IndexViewPocketMarketNewL. Product links that carry an id are
 * logged with the view's trackId. A non-empty pageParam is then saved as the push path, and the
 * link is opened through PageNavigator.openPage. Navigation happens for every link, whether it was
 * logged or not.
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

/**
 * Same flow as PocketMarketProductClickListener, bound to IndexViewPocketMarketNewL and its
 * trackId.
 */
@NBSInstrumented
public final class PocketMarketLinkProductClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final IndexViewPocketMarketNewL pocketMarket;
    final String link;

    PocketMarketLinkProductClickListener(IndexViewPocketMarketNewL pocketMarket, String link) {
        this.pocketMarket = pocketMarket;
        this.link = link;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, PocketMarketLinkProductClickListener.patchRedirect, false, 21511, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        if ((this.link.startsWith("product")) && (this.link.contains("="))) {
            String[] parts = this.link.split("=");
            String productId = parts[parts.length - 1];
            // Logging also requires a non-empty currentPageId. A digits-only id such as "42" is
            // passed as its int value 42; anything else, such as "home", is passed as 0.
            if ((this.link.startsWith("product")) && (!TextUtils.isEmpty(this.pocketMarket.currentPageId))) {
                DebugLog.logEvent(this.pocketMarket.context, IndexViewPocketMarketNewL.trackId, 0, "product://pid=" + productId, TextUtils
                        .isDigitsOnly(this.pocketMarket.currentPageId) ? Integer.valueOf(this.pocketMarket.currentPageId).intValue() : 0, 0);
            }
        }

        // Written before openPage is called. An empty or null pageParam leaves any previously
        // stored push path unchanged.
        if (!TextUtils.isEmpty(this.pocketMarket.pageParam)) {
            AppPreferences.setPushPath(this.pocketMarket.context, this.pocketMarket.pageParam);
        }

        // The link is passed to openPage as is, with no route check or cms wrapping as in the
        // sibling listeners.
        PageNavigator.openPage(this.pocketMarket.context, this.link);

        NBSActionInstrumentation.onClickEventExit();
    }
}
