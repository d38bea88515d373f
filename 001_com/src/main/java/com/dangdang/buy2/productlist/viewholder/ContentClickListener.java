/*
 * Handles a tap on a content item by resolving the captured item's linkUrl through UrlDispatcher
 * and dispatching it. A fixed floor trace label is set as both trace info and extra trace info.
 * NBS enter and exit calls wrap the handling, and Sensors tracking follows.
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

/** Opens the content link of a ContentViewHolder item. */
@NBSInstrumented
public final class ContentClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ContentViewHolder holder;
    /**
     * Captured per bind, since ContentViewHolder creates a new listener for each item it binds.
     */
    final BaseProductInfo info;

    ContentClickListener(ContentViewHolder holder, BaseProductInfo info) {
        this.holder = holder;
        this.info = info;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21338, new Class[]{View.class}, Void.TYPE).isSupported) {
            UrlDispatcher.getInstance().resolveAction(holder.context, info.linkUrl).withExtraTraceInfo("floor=内容型组件").withTraceInfo("floor=内容型组件").dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
        // Runs outside the PatchProxy check, so the tap is tracked whether or not the patch path
        // took over.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
