/*
 * Opens the main product of a book-set holder when tapped: if the holder has a product, its link
 * is resolved through the URL dispatcher with one trace string set as both ref trace and trace,
 * then executed. With no product the tap only records the click instrumentation.
 */
package com.dangdang.buy2.legend.vh;

import android.content.Context;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class MainClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final Context context;
    final LegendBookSetMainVH holder;

    MainClickListener(LegendBookSetMainVH holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17417, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
        }
        // The product is read at click time, so the listener follows whatever product the holder
        // holds when tapped.
        if (holder.product != null) {
            // 当前项的埋点
            String trace = "floor=\u5957\u88c5\u4e66\u4e3b\u54c1#product_trace=" + holder.product.productTrace;
            // 跳转
            UrlDispatcher.getInstance().resolveAction(context, holder.product.linkUrl).setRefTrace(trace).setTrace(trace).execute();
        }
        // Reached on both the no-product and the navigation path, closing the click event opened
        // at entry.
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
