package com.dangdang.buy2;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Listener of the logo strip under the ad; a tap there does nothing.
 */
@NBSInstrumented
final class StartupLogoClickListener implements View.OnClickListener {
    final StartupActivity activity;

    StartupLogoClickListener(StartupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The logo strip below the ad takes the tap, so it neither reaches the ad nor skips it.
        NBSActionInstrumentation.onClickEventExit();
    }
}
