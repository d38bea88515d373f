package com.dangdang.buy2;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Confirm button of the last-affirm dialog: the user accepts after all, so startup goes on as after the privacy dialog.
 */
@NBSInstrumented
final class StartupLastAffirmConfirmListener implements View.OnClickListener {
    final StartupActivity activity;

    StartupLastAffirmConfirmListener(StartupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        activity.lastAffirmDialog.dismiss();
        StartupActivity.checkPermissions(activity);
        NBSActionInstrumentation.onClickEventExit();
    }
}
