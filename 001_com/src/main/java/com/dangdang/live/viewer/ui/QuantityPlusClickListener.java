/*
 * Plus button of QuantityChangeView. When a listener reports that it is editable, the click is
 * handed to that listener's onReset; otherwise the quantity goes up by one.
 */
package com.dangdang.live.viewer.ui;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class QuantityPlusClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final QuantityChangeView view;

    QuantityPlusClickListener(QuantityChangeView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 30892, new Class[]{View.class}, Void.TYPE)
                .isSupported) {
            NBSActionInstrumentation.onClickEventExit();

            return;
        }
        view.trackClick("#tab=加号");
        view.isUpdating = false;
        // With a listener whose isEditable() is true, onReset is called and the quantity stays as
        // it was. With no listener, or a false answer, the quantity goes up by one (3 becomes 4)
        // and refresh() redraws.
        if (view.listener != null && view.listener.isEditable()) {
            view.listener.onReset();
        } else {
            view.quantity = view.quantity + 1;
            view.refresh();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
