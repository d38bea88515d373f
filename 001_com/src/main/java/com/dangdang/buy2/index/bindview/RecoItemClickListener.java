/*
 * Opens a recommended product when its card is tapped. RecoProductBinder creates one listener per
 * bind, holding that card's RecommendItem. onClick builds a trace string and a target link from
 * the item, then starts UrlDispatcher's action for that link with the trace attached. Both the
 * trace and the link first check a Robust patch on RecommendItem and use the patched value when
 * one is supplied.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.recommend.item.RecommendItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.helper.DeepLinkUrls;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class RecoItemClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final RecoProductBinder owner;
    final RecommendItem product;
    final Context context;

    RecoItemClickListener(RecoProductBinder recoProductBinder, RecommendItem product, Context context) {
        this.owner = recoProductBinder;
        this.product = product;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When a Robust patch handles the click, navigation is skipped, but the instrumentation
        // exit and click tracking still run.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 16243, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        String linkText = product.rankText;
        PatchProxyResult traceResult = PatchProxy.proxy(new Object[]{linkText}, product, RecommendItem.patchRedirect, false,
                22040, new Class[]{String.class}, String.class);
        // The default trace joins rankText and itemTrace with "#". For cards stored by
        // HomeDataCallback, rankText holds the value that callback assigned.
        String trace = traceResult.isSupported ? (String) traceResult.result : linkText + "#" + product.itemTrace;
        UrlDispatcher dispatcher = UrlDispatcher.getInstance();
        PatchProxyResult linkResult = PatchProxy.proxy(new Object[0], product, RecommendItem.patchRedirect, false,
                22041, new Class[0], String.class);
        // without a link, fall back to the product page of the item id
        String link = linkResult.isSupported ? (String) linkResult.result
                : StringUtils.isEmpty(product.itemLink) && !StringUtils.isEmpty(product.itemId)
                ? DeepLinkUrls.buildProductLink(product.itemId) : product.itemLink;
        // The dispatcher resolves the link in this listener's context, and the trace is attached
        // before the action starts.
        dispatcher.resolveAction(context, link).setTrace(trace).start();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
