/*
 * Flips guideSelectText's selected state on each tap, inside the instrumentation enter and exit
 * calls that wrap every click here.
 */
package com.dangdang.buy2;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Agreement toggle on the last guide page: each tap flips its selected state.
 */
@NBSInstrumented
final class StartupAgreementToggleListener implements View.OnClickListener {
    final StartupActivity activity;

    StartupAgreementToggleListener(StartupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Enter and exit must stay paired around the body; a return placed between them would skip
        // the exit call.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Reads the current state and writes its negation, so two taps bring the view back to its
        // starting state.
        activity.guideSelectText.setSelected(!activity.guideSelectText.isSelected());
        NBSActionInstrumentation.onClickEventExit();
    }
}
