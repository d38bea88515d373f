/*
 * Wraps the retry listener that StatusLayoutHolder puts on its error button, adding tap
 * instrumentation and a patch hook around it.
 */
package com.dangdang.buy2.pintuan.viewholder.section;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ClickWrapperListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final StatusLayoutHolder holder;
    final View.OnClickListener listener;

    ClickWrapperListener(StatusLayoutHolder statusLayoutHolder, View.OnClickListener onClickListener) {
        this.holder = statusLayoutHolder;
        this.listener = onClickListener;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        Class[] clsArr = {View.class};
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17716, clsArr, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        // Because of this null check, setRetryListener can be passed null, and a tap then does
        // nothing beyond the instrumentation calls.
        if (this.listener != null) {
            this.listener.onClick(view);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
