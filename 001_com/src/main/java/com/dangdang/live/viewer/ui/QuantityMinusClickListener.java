/*
 * Minus button of QuantityChangeView: logs the click, lowers the view's quantity by one and
 * redraws it.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class QuantityMinusClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final QuantityChangeView view;

    QuantityMinusClickListener(QuantityChangeView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 30894, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Tracking is sent first, then isUpdating is cleared before the quantity changes, and
        // refresh() runs last so it sees the new value; for example, 3 becomes 2. This listener
        // applies no lower bound itself.
        view.trackClick("#tab=减号");
        view.isUpdating = false;
        view.quantity = view.quantity - 1;
        view.refresh();
        NBSActionInstrumentation.onClickEventExit();
    }
}
