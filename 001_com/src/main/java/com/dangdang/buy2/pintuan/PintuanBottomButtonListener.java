/*
 * Reacts to the group-buy home screen's bottom button by resolving the fragment's "my group" link
 * through UrlDispatcher and starting it, tagged with a floor parameter for the bottom button. It
 * depends on tabModel, which the data callback sets only after a successful category load, so
 * clicks made before then, or while the link is empty, change nothing and only run monitoring and
 * tracking.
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
 * 拼团首页底部按钮监听器
 *
 */
@NBSInstrumented
public final class PintuanBottomButtonListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    final PintuanHomeFragment fragment;

    PintuanBottomButtonListener(PintuanHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 20892, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // A null tabModel means the category list has not loaded yet; returning early avoids a
        // NullPointerException, and the exit and tracking calls still run.
        if (fragment.tabModel == null) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The dispatcher is started only when the link is non-empty, using the fragment's context
        // to resolve it.
        if (!StringUtils.isEmpty(fragment.tabModel.getMyGroupLink())){
            UrlDispatcher.getInstance().resolveAction(fragment.getContext(),fragment.tabModel.getMyGroupLink()).addParams("floor=拼团首页底部按钮").start();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
