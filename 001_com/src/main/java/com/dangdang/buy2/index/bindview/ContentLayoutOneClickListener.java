/*
 * Click handler for the first article card of the two-article floor: it opens the article's link
 * through the URL dispatcher. DoubleContentBinder creates a new one on each bind, passing itself,
 * its context and the ArticleItem, which stay fixed for the listener's life.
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
 * 点击第一个内容
 *
 */
@NBSInstrumented
public final class ContentLayoutOneClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final DoubleContentBinder binder;
    /**
     * Context captured when the binder ran. It is used instead of the clicked view's context to
     * start navigation.
     */
    final Context context;
    final ArticleItem item;

    ContentLayoutOneClickListener(DoubleContentBinder binder, Context context, ArticleItem articleItem) {
        this.binder = binder;
        this.context = context;
        this.item = articleItem;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        // Analytics enter and exit calls bracket every path out of onClick, including the early
        // return below, so the click event is always closed.
        NBSActionInstrumentation.onClickEventEnter(view, this);
    if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 16077, new Class[]{View.class}, Void.TYPE).isSupported) {
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        return;
    }

        // Opens the article's link with sectionTitle as both track and page track id, using the context
        // captured at bind time.
        UrlDispatcher.getInstance().resolveAction(context, item.linkUrl).setTrackId(item.sectionTitle).setPageTrackId(item.sectionTitle)
                .start();
NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
