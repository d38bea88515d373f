/*
 * Opens the fragment's banner link in its attached context when the banner is clicked, wrapped in
 * click instrumentation.
 */
package com.dangdang.buy2.magicproduct.fragment;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class HomeRecClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MagicHomeRecFragment fragment;

    HomeRecClickListener(MagicHomeRecFragment magicHomeRecFragment) {
        this.fragment = magicHomeRecFragment;
    }

    @Override
    public final void onClick(View view) {
        // Enter and exit instrumentation calls are paired on both return paths, so the patched
        // early return must also call exit.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 15494, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Reads bannerLink and attachedContext from the fragment at click time, so it follows
        // later changes to them.
        UrlDispatcher.getInstance().route(this.fragment.attachedContext, this.fragment.bannerLink).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
