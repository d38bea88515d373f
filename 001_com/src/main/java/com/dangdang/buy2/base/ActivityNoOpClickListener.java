/*
 * Click listener that does nothing but report the click's start and end to the instrumentation.
 */
package com.dangdang.buy2.base;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ActivityNoOpClickListener implements View.OnClickListener {

    final NormalActivity activity;

    ActivityNoOpClickListener(NormalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // NO OP
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // With no body between them, the enter and exit pair only records the click.
        NBSActionInstrumentation.onClickEventExit();
    }
}
