/*
 * Opens the link held in the fragment's kefu field when the view is clicked. It reads kefu and
 * mContext from the MessageVerifyFragment it was built with and hands both to UrlDispatcher, which
 * routes and starts the target.
 */
package com.dangdang.loginplug.fragment;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class AgreementClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect quickRedirect;
    final MessageVerifyFragment fragment;

    AgreementClickListener(MessageVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch in quickRedirect handles the click, the body is skipped. onClickEventExit
        // still runs on this path, so each enter call is paired with an exit.
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 31360, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(this.fragment.mContext, this.fragment.kefu).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
