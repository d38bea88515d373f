/*
 * Sends a tap on a sub-item list to CmsWebView.openGuanSearch, passing the stored list and the
 * modelName of the stored CmsInfo. Its body matches CmsItemsClickListener, so both open the same
 * search for the data they were built with.
 */
package com.dangdang.buy2.widget;

import android.view.View;

import com.dangdang.model.CmsInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

/**
 * 子条目列表单击事件监听器
 */
@NBSInstrumented
public final class CmsSubItemsClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final CmsWebView webView;
    final List items;
    final CmsInfo info;

    CmsSubItemsClickListener(CmsWebView webView, List items, CmsInfo info) {
        this.webView = webView;
        this.items = items;
        this.info = info;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supported PatchProxy result ends the click early, after the exit and tracking calls
        // that every path makes.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 24674, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // A null info makes this line throw NullPointerException when modelName is read.
        webView.openGuanSearch(this.items, this.info.modelName);
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
