/*
 * Click listener for a MixViewAdapter view that absorbs clicks; it stores the adapter but its
 * handler never reads it.
 */
package com.dangdang.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class PlaceholderClickListener implements View.OnClickListener {
    final MixViewAdapter owner;

    PlaceholderClickListener(MixViewAdapter owner) {
        this.owner = owner;
    }

    // Consumes the click without any further action.
    @Override
    public final void onClick(View v) {
        // Only the paired instrumentation calls run for each click.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
    }
}
