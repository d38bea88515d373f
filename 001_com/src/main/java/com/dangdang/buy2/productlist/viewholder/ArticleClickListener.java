/*
 * Handles a tap on an article item by resolving the captured item's linkUrl through UrlDispatcher
 * with a fixed floor trace label, then dispatching it. NBS enter and exit calls wrap the handling,
 * and Sensors click tracking follows.
 */
package com.dangdang.buy2.productlist.viewholder;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/** Opens the article link of an ArticleViewHolder item. */
@NBSInstrumented
public final class ArticleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ArticleViewHolder holder;
    /**
     * Holds the item captured at bind time. ArticleViewHolder sets a new listener each time it
     * binds, so a tap opens the link of the item bound last.
     */
    final BaseProductInfo info;

    ArticleClickListener(ArticleViewHolder holder, BaseProductInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21334, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The same floor label is passed both as trace info and as extra trace info.
            UrlDispatcher.getInstance().resolveAction(holder.context, info.linkUrl).withExtraTraceInfo("floor=文章型特型").withTraceInfo("floor=文章型特型").dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
