/*
 * Click listener for the confirmation dialog whose handler only opens and closes the
 * instrumentation bracket, so a click on its view triggers no action and changes no state.
 */
package com.dangdang.buy2.collect;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SureDialogEmptyClickListener implements View.OnClickListener {
    final SureDialogFragment dialog;

    SureDialogEmptyClickListener(SureDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
    }
}
