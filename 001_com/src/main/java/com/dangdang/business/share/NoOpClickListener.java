/*
 * Handles clicks on a RedEnvelopeActivity view by only recording entry and exit through the click
 * instrumentation; it does no other work and does not touch the held activity.
 */
package com.dangdang.business.share;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class NoOpClickListener implements View.OnClickListener {
    final RedEnvelopeActivity activity;

    NoOpClickListener(RedEnvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        NBSActionInstrumentation.onClickEventExit();
    }
}
