package com.dangdang.buy2;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * The skip button over the start ad: goes to the main page at once.
 */
@NBSInstrumented
final class StartupSkipLayoutClickListener implements View.OnClickListener {
    final StartupActivity activity;

    StartupSkipLayoutClickListener(StartupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        activity.gotoMainActivity();
        NBSActionInstrumentation.onClickEventExit();
    }
}
