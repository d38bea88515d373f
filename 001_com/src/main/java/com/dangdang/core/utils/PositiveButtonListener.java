/*
 * Click handler that create() attaches to the positive button. It forwards the click to the
 * builder's positiveListener with the dialog and DialogInterface.BUTTON_POSITIVE (-1), then
 * dismisses the dialog, pairing every instrumentation enter with an exit.
 */
package com.dangdang.core.utils;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PositiveButtonListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final CommonDialog.CommonDialogBuilder builder;
    final CommonDialog dialog;

    PositiveButtonListener(CommonDialog.CommonDialogBuilder builder, CommonDialog dialog) {
        this.builder = builder;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 25179, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // positiveListener is read from the builder at click time. The callback runs first, so if
        // it dismisses the dialog itself, the dismiss below does nothing.
        this.builder.positiveListener.onClick(this.dialog, -1);
        this.dialog.dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
