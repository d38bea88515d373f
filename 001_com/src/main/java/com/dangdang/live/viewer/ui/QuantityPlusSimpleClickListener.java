/*
 * Plus button of QuantityChangeView that raises the quantity by one with no listener check, unlike
 * QuantityPlusClickListener.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class QuantityPlusSimpleClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final QuantityChangeView view;

    QuantityPlusSimpleClickListener(QuantityChangeView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 30893, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The click is tracked with the same tag as the other plus button. isUpdating is cleared
        // before the increment, and refresh() runs after it, so a quantity of 3 is shown as 4.
        view.trackClick("#tab=加号");
        view.isUpdating = false;
        view.quantity = view.quantity + 1;
        view.refresh();
        NBSActionInstrumentation.onClickEventExit();
    }
}
