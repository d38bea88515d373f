/*
 * Click listener that closes the history panel at once, without animation: it unchecks and
 * re-enables the history toggle, then hides the panel and the overlay. Each way out of onClick
 * calls onClickEventExit to pair the onClickEventEnter call made on entry.
 */
package com.dangdang.verify.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BindWXLoginHideClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final BindWXLoginFragment  fragment;

    BindWXLoginHideClickListener(BindWXLoginFragment fragment) {
        this.fragment =fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // A patched call returns early here, so the exit hook must also be called on this path or
        // the enter call is left unmatched.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33885, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        fragment.historyToggle.setChecked(false);
        fragment.historyToggle.setEnabled(true);
        fragment.historyPanel.setVisibility(View.GONE);
        fragment.overlay.setVisibility(View.GONE);
        NBSActionInstrumentation.onClickEventExit();
    }
}
