/*
 * Click listener for the about screen that opens a fixed cms page through the URL dispatcher,
 * surrounded by the monitoring agent's enter and exit hooks.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 关于界面：点击后打开cms活动页面。
 */
@NBSInstrumented
public final class OpenMixPageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final ActivityAbout activity;

    OpenMixPageClickListener(ActivityAbout activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The exit hook must still run on this early return so that the enter call made above
        // stays paired.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1822, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The dispatcher routes from the about activity's mContext field, and the page URI is a
        // constant, so every click opens the same page.
        UrlDispatcher.getInstance().route(activity.mContext, "cms://page_id=mix_20190917_0pzl").navigate();
        NBSActionInstrumentation.onClickEventExit();
    }
}
