/*
 * Closes the active-book-code view when clicked by forwarding to the owning fragment's listener,
 * unless a hot patch installed in changeQuickRedirect handles the click first.
 */
package com.dangdang.buy2.checkout.checkoutdialog.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ActiveBookCodeClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fragment's listener field is read at click time, not captured here, so a listener set or
     * replaced after construction is still used.
     */
    final ActiveBookCodeFragment fragment;

    ActiveBookCodeClickListener(ActiveBookCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch proxy reports the call as supported, the body is skipped, but
        // onClickEventExit must still run to balance the enter call above.
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8172, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The listener is optional; when it is null a click does nothing beyond the
        // instrumentation calls.
        if (this.fragment.listener != null) {
            this.fragment.listener.onActiveBookCodeClose();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
