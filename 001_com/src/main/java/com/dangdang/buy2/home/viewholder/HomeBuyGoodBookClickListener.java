/*
 * Opens the good-book entry when it is tapped. The holder's current goodBook supplies a jump URL,
 * which is resolved through the URL dispatcher against the clicked view's context and then
 * started. Nothing is dispatched when goodBook is null, and the instrumentation exit and click
 * tracking run on both return paths.
 */
package com.dangdang.buy2.home.viewholder;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class HomeBuyGoodBookClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final HomeBuyGoodBookVH holder;

    HomeBuyGoodBookClickListener(HomeBuyGoodBookVH holder) {
        this.holder = holder;
    }

    @SensorsDataInstrumented
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If the patch redirect handles the click, the dispatch is skipped entirely.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14655, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The goodBook is read at click time rather than captured at construction, so a rebound
        // holder dispatches its latest item.
        if (holder.goodBook != null) {
            String url = holder.goodBook.jumpUrl;
            // The action passed in is the jumpUrl field, which also sets source and referer.
            UrlDispatcher.getInstance()
                    .resolveAction(v.getContext(), url)
                    .setSourceUrl(url)
                    .setRefererUrl(url)
                    .start();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
