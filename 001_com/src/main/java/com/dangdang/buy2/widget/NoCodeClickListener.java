/*
 * Opens a fixed cms page URI through UrlDispatcher when the view it is attached to is clicked.
 */
package com.dangdang.buy2.widget;

import android.content.Context;
import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class NoCodeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final NoCodeView noCodeView;
    /**
     * Routing uses this context, given at construction, rather than one taken from the clicked
     * view.
     */
    final Context context;

    NoCodeClickListener(NoCodeView noCodeView, Context context) {
        this.noCodeView = noCodeView;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        // Enter and exit instrumentation calls bracket the click. The early return for a handled
        // PatchProxy call also calls exit, so the pair stays balanced.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 21704, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        UrlDispatcher.getInstance().route(context, "cms://page_id=131831").start();
        NBSActionInstrumentation.onClickEventExit();
    }
}
