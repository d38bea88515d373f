/*
 * Routes taps from a product grid. The etv_more view opens the current module's linkUrl. Any other
 * view is treated as a product cell whose tag holds a RecommendProduct2. Both paths read
 * holder.currentModule at tap time, so they follow the latest bind.
 */
package com.dangdang.buy2.productlist.viewholder;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.productlist.model.RecommendInfo;
import com.dangdang.buy2.productlist.tracking.TraceReporter;
import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/** Handles clicks on the "more" entry and on the product cells of a ProductGridViewHolder. */
@NBSInstrumented
public final class ProductGridClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ProductGridViewHolder holder;

    ProductGridClickListener(ProductGridViewHolder holder) {
        this.holder = holder;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 21344, new Class[]{View.class}, Void.TYPE).isSupported) {
            if (view.getId() == R.id.etv_more) {
                // No trace info is attached for the "more" entry.
                UrlDispatcher.getInstance().resolveAction(holder.context, holder.currentModule.linkUrl).dispatch();
            } else {
                // A missing or wrong tag, or a null currentModule, throws inside the try, and the
                // tap does nothing.
                try {
                    RecommendInfo.RecommendProduct2 product2 = (RecommendInfo.RecommendProduct2) view.getTag();
                    // Trace info is "floor=" plus the module title plus TraceReporter.toHashTag of
                    // the product's traceId. The raw traceId is passed as extra trace info.
                    UrlDispatcher.getInstance().resolveAction(holder.context, product2.linkUrl).withTraceInfo(new StringBuilder("floor=").append(holder.currentModule.title).append(TraceReporter.toHashTag(product2.traceId)).toString()).withExtraTraceInfo(product2.traceId).dispatch();
                } catch (Exception e) {
                }
            }
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
