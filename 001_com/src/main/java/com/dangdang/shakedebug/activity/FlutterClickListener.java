/*
 * Serves as a click listener whose handler only records instrumentation entry and exit, so clicks
 * on the bound view have no other effect in this class.
 */
package com.dangdang.shakedebug.activity;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class FlutterClickListener implements View.OnClickListener {
    final ShowDebugActivity activity;

    FlutterClickListener(ShowDebugActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view,this);
        NBSActionInstrumentation.onClickEventExit();
    }
}
