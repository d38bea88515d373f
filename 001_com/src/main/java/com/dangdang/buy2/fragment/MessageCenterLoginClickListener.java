/*
 * Click listener that sends the user from the message center to the login route and tags the
 * launch with request code 100.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MessageCenterLoginClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MyMessageCenterNewFragment fragment;

    MessageCenterLoginClickListener(MyMessageCenterNewFragment myMessageCenterNewFragment) {
        this.fragment = myMessageCenterNewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Every exit path calls onClickEventExit, the early return below included, so each
        // onClickEventEnter is paired with exactly one exit.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11077, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The route is built from the fragment's context field and started at once.
        UrlDispatcher.getInstance().route(this.fragment.context, "login://").setRequestCode(100).start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
