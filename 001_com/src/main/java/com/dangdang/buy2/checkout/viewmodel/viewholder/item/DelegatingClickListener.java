/*
 * Click listener that LoadingErrorHolder.setRetryListener puts on the retry button. Each click is
 * forwarded to the listener given there, so the caller's listener decides what a retry does.
 */
package com.dangdang.buy2.checkout.viewmodel.viewholder.item;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class DelegatingClickListener implements View.OnClickListener {
    final LoadingErrorHolder outer;
    final View.OnClickListener listener;

    DelegatingClickListener(LoadingErrorHolder outer, View.OnClickListener listener) {
        this.outer = outer;
        this.listener = listener;
    }

    public static ChangeQuickRedirect patchRedirect;
    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (!PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 9147, new Class[]{View.class}, Void.TYPE).isSupported) {
            // The null check lets setRetryListener(null) make the button do nothing on click
            // instead of throwing.
            if (this.listener != null) this.listener.onClick(v);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
