/*
 * Click handler for a button in the share fragment: it routes the fragment's activity to the jump
 * URL held in the fragment's share texts and then dismisses the fragment.
 */
package com.dangdang.business.share;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ShareButtonClickListener2 implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MobaShareFragment fragment;

    ShareButtonClickListener2(MobaShareFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 1376, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // start() launches the route built from the activity and jumpUrl; the dismiss below runs
        // after it, so the panel closes once navigation has been started.
        UrlDispatcher.getInstance().route(this.fragment.activity, this.fragment.shareTexts.jumpUrl).start();
        this.fragment.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
