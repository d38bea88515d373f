/*
 * Handles a tap on an image query entry in the pocket market view. It logs click events according
 * to the template, builds the target URL from the query, logs product clicks together with the
 * page id, and opens the URL. When a subtitle is set, it first stores the subtitle as the push
 * path.
 */
package com.dangdang.buy2.widget;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.buy2.model.EntryView;
import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ImageQueryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirector;
    final IndexViewPocketMarket market;
    final int position;
    final EntryView.EntryViewImageQuery query;

    ImageQueryClickListener(IndexViewPocketMarket market, int position, EntryView.EntryViewImageQuery query) {
        this.market = market;
        this.position = position;
        this.query = query;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirector, false, 21488, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        String clickUrl;
        // Only template 1064 logs here, and it logs two events: one offset by position (position 2
        // gives 4115) and a fixed 4110.
        if (IndexViewPocketMarket.getTemplet() == 1064) {
            DebugLog.logClickEvent(this.market.context, IndexViewPocketMarket.getTemplet(), this.position + 4113, "", 0, 0);
            DebugLog.logClickEvent(this.market.context, IndexViewPocketMarket.getTemplet(), 4110, "", 0, 0);
        }

        clickUrl = this.query.queryUrl;
        // Category queries get the entry text appended after "##"; for example, cid=12 with the
        // text Books becomes cid=12##Books.
        if (clickUrl.startsWith("cid=")) {
            StringBuilder sb = new StringBuilder();
            sb.append(clickUrl);
            sb.append("##");
            sb.append(this.query.text);
            clickUrl = sb.toString();
        }
        if (clickUrl.startsWith("product") && clickUrl.contains("=")) {
            String[] split = clickUrl.split("=");
            String cm = split[split.length - 1];
            if (!TextUtils.isEmpty(this.market.pageId)) {
                StringBuilder sb2 = new StringBuilder("product://pid=");
                sb2.append(cm);
                DebugLog.logClickEvent(this.market.context, 1060, 0, sb2.toString(), TextUtils.isDigitsOnly(this.market.pageId) ? Integer.valueOf(this.market.pageId).intValue() : 0, 0);
            }
        }
        if (TextUtils.isEmpty(this.market.subtitle)) {
            PageNavigator.openPage(this.market.context, clickUrl);
        } else {
            AppPreferences.setPushPath(this.market.context, this.market.subtitle);
            PageNavigator.openPageWithArg(this.market.context, clickUrl, "");
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
