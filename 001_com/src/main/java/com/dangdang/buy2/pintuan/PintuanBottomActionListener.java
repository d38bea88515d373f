/*
 * Opens the "my groups" link from the group-buy home screen's bottom button. The link comes from
 * the fragment's tabModel, which PintuanDataCallback fills after a successful category request,
 * and is handed to UrlDispatcher with a floor parameter naming the bottom button. Before the data
 * arrives, or when the link is empty, a click only runs the monitoring and tracking calls.
 */
package com.dangdang.buy2.pintuan;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 拼团首页底部按钮跳转监听器
 *
 */
@NBSInstrumented
public final class PintuanBottomActionListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final PintuanHomeFragment fragment;

    PintuanBottomActionListener(PintuanHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20893, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // tabModel stays null until the category request succeeds, so an early click returns here;
        // the exit and tracking calls are repeated because every return must close the monitoring
        // bracket.
        if (fragment.tabModel == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // An empty link means there is nothing to open, so the dispatcher is called only with a
        // non-empty URL, resolved against the fragment's context.
        if (!StringUtils.isEmpty(fragment.tabModel.getMyGroupLink())){
            UrlDispatcher.getInstance().resolveAction(fragment.getContext(),fragment.tabModel.getMyGroupLink()).addParams("floor=拼团首页底部按钮").start();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
