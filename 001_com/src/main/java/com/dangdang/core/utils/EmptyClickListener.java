/*
 * Click handler that does nothing beyond the instrumentation calls. create() sets it on
 * layout_dialog_root, so taps there are consumed and never reach layout's DismissListener.
 */
package com.dangdang.core.utils;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class EmptyClickListener implements View.OnClickListener {
    final CommonDialog.CommonDialogBuilder builder;

    EmptyClickListener(CommonDialog.CommonDialogBuilder builder) {
        this.builder = builder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
    }
}
