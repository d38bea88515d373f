/*
 * Click handler in NewSecurityCenterFragment that runs the action carried by a LogoutInfo: its
 * dictType string is resolved by UrlDispatcher against the fragment's context and then executed.
 * The LogoutInfo is captured at construction, so a click acts on the info present when the
 * listener was built.
 */
package com.dangdang.setting.fragment;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.dangdang.setting.model.LogoutInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class LogoutClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final NewSecurityCenterFragment fragment;
    final LogoutInfo info;

    LogoutClickListener(NewSecurityCenterFragment newSecurityCenterFragment, LogoutInfo logoutInfo) {
        this.fragment = newSecurityCenterFragment;
        this.info = logoutInfo;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // An empty dictType turns the click into a no-op apart from the tracking calls, which run
        // on every path.
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 38196, new Class[]{View.class}, Void.TYPE).isSupported && !StringUtils.isEmpty(this.info.dictType)) {
            UrlDispatcher.getInstance().resolveAction(this.fragment.mContext, this.info.dictType).execute();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
