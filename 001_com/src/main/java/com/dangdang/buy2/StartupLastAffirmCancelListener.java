package com.dangdang.buy2;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Cancel button of the last-affirm dialog: without the privacy policy accepted the app does not start.
 */
@NBSInstrumented
final class StartupLastAffirmCancelListener implements View.OnClickListener {
    final StartupActivity activity;

    StartupLastAffirmCancelListener(StartupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        activity.lastAffirmDialog.dismiss();
        activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }
}
