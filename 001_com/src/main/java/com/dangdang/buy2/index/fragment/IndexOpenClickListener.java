package com.dangdang.buy2.index.fragment;

import android.view.View;

import com.dangdang.buy2.im.ui.util.UrlRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 点击跳转到 index:// 页面
 */
@NBSInstrumented
public final class IndexOpenClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeRedirect;

    /**
     * Supplies the activity from which the route is opened.
     */
    final IndexBaseFragment fragment;

    IndexOpenClickListener(IndexBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented

    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v,this);
        // The patch path returns without routing, after closing tracking.
        if (PatchProxy.proxy(new Object[]{v}, this, changeRedirect, false, 16390, new Class[]{View.class}, Void.TYPE).isSupported) {
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        return; }
        UrlRouter.open(fragment.getActivity(), "index://");
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
