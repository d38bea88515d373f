/*
 * Opens the share's link from a MobaShareFragment: the fragment's shareParams.linkUrl is resolved
 * by the URL dispatcher against the fragment's activity and started, then the fragment is
 * dismissed. Each click is wrapped in the instrumentation enter and exit calls and reported for
 * tracking, including when the redirect handles it.
 */
package com.dangdang.business.share;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class ShareLinkClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    final MobaShareFragment fragment;

    ShareLinkClickListener(MobaShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 2300, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        UrlDispatcher.getInstance().resolveAction(this.fragment.activity, this.fragment.shareParams.linkUrl).start();
        // The action is started before dismissal, so the fragment's activity and params are read
        // while the fragment is still showing.
        this.fragment.dismiss();
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
