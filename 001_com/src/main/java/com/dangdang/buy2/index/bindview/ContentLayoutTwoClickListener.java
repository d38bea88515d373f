/*
 * Click handler for the second article card of the two-article floor. It mirrors the first-card
 * listener, but DoubleContentBinder attaches it to content_layout2 with the ArticleItem found at
 * list position 1.
 */
package com.dangdang.buy2.index.bindview;

import android.content.Context;
import android.view.View;

import com.dangdang.buy2.index.component.ArticleItem;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 点击第二个内容
 *
 */
@NBSInstrumented
public final class ContentLayoutTwoClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final DoubleContentBinder binder;
    /**
     * Context passed in by DoubleContentBinder.bind rather than read from the clicked view. The
     * navigation below starts from it.
     */
    final Context context;
    final ArticleItem item;

    ContentLayoutTwoClickListener(DoubleContentBinder binder, Context context, ArticleItem articleItem) {
        this.binder = binder;
        this.context = context;
        this.item = articleItem;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
    // When PatchProxy reports the call as handled through patchRedirect, the navigation is
    // skipped, but the analytics exit and click tracking still run so the entered event is closed.
    if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 16078, new Class[]{View.class}, Void.TYPE).isSupported) {
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
    }

        // Same navigation as the first slot: the article's linkUrl, with sectionTitle passed as both
        // track and page track id.
        UrlDispatcher.getInstance().resolveAction(context, item.linkUrl).setTrackId(item.sectionTitle).setPageTrackId(item.sectionTitle)
                .start();
NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
