package com.dangdang.buy2;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * The jump area over the boot video: leaves the video for the main page.
 */
@NBSInstrumented
final class StartupVideoJumpClickListener implements View.OnClickListener {
    final StartupActivity activity;

    StartupVideoJumpClickListener(StartupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        activity.gotoMainActivity();
        NBSActionInstrumentation.onClickEventExit();
    }
}
