package com.dangdang.buy2;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Agree button of the privacy dialog: closes it and goes on to the permission check, which then starts the app.
 */
@NBSInstrumented
final class StartupSecondDialogClickListener implements View.OnClickListener {
    final StartupActivity activity;

    StartupSecondDialogClickListener(StartupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        activity.privacyDialog.dismiss();
        StartupActivity.checkPermissions(activity);
        NBSActionInstrumentation.onClickEventExit();
    }
}
