/*
 * Handles the confirm button of the quick-filter popup: it applies the current selection, reports
 * it through the result callback and closes the popup.
 */
package com.dangdang.buy2.legend.widget;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class QuickFilterConfirmListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;

    final QuickFilterPopup popup;

    QuickFilterConfirmListener(QuickFilterPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 14384, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The selection is applied only when a result callback exists, and it is applied before
        // the callback so the receiver sees the new state. Action code 2 is the code that
        // LegendQuickViewCallback treats as applying a group's options.
        if (popup.resultCallback != null) {
            popup.applySelection();
            popup.resultCallback.callback(popup.position, 2);
        }
        // The popup closes even when there is no callback.
        popup.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
