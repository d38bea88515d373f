/*
 * Flips the book extraction-code fragment's used flag on each tap and has the fragment redraw its
 * selection state. The confirm listener reads this same flag to choose which action to run.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class UseBookCodeToggleClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final UseBookCodeFragment useBookCodeFragment;

    UseBookCodeToggleClickListener(UseBookCodeFragment useBookCodeFragment) {
        this.useBookCodeFragment = useBookCodeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8457, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Two taps return the flag to where it started; the confirm button acts on whatever value
        // it holds when tapped.
        this.useBookCodeFragment.used = !this.useBookCodeFragment.used;
        // This must follow the flip so that the displayed selection matches the new value of used.
        this.useBookCodeFragment.updateSelectedStatus();
        NBSActionInstrumentation.onClickEventExit();
    }
}
