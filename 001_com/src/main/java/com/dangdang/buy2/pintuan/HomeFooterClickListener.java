/*
 * Routes the user to the group link from the fragment's pintuanData when the footer is clicked,
 * tagging the navigation with a fixed floor string. The click is ignored if the data object is
 * null or its link is null or empty.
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
public final class HomeFooterClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final PintuanHomeFragment fragment;

    HomeFooterClickListener(PintuanHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A supported patch result replaces the whole handler, and only the exit hook runs.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 17559, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Every early return calls onClickEventExit so that each enter call gets its exit.
        if (fragment.pintuanData == null) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        if (!StringUtils.isNullOrEmpty(fragment.pintuanData.getMyGroupLink())) {
            // The link is read again after the emptiness check and handed to UrlDispatcher, which
            // starts the route from the fragment's context.
            UrlDispatcher.getInstance().route(fragment.getContext(), fragment.pintuanData.getMyGroupLink()).setTag("floor=拼团首页底部按钮").start();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
