/*
 * Opens the group link held in the fragment's pintuanData when the footer view is clicked, routing
 * it through UrlDispatcher with a fixed floor tag. Nothing happens if pintuanData is unset or the
 * link is null or empty. Its click path matches HomeFooterClickListener's, step for step.
 */
package com.dangdang.buy2.pintuan;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HomeFooterAltClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final PintuanHomeFragment fragment;

    HomeFooterAltClickListener(PintuanHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If a patch handles the click, the exit hook runs and the routing below is skipped.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 17560, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // A click before pintuanData is set returns here, and the exit hook is still called.
        if (fragment.pintuanData == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (!StringUtils.isNullOrEmpty(fragment.pintuanData.getMyGroupLink())) {
            // route() builds a navigation for the link from the fragment's context, setTag
            // attaches the floor tag, and start() launches it.
            UrlDispatcher.getInstance().route(fragment.getContext(), fragment.pintuanData.getMyGroupLink()).setTag("floor=拼团首页底部按钮").start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
