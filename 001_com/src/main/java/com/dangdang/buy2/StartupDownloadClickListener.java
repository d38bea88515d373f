package com.dangdang.buy2;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Enter image on the last guide page: the guide is done, so the app goes on to the main page.
 */
@NBSInstrumented
final class StartupDownloadClickListener implements View.OnClickListener {
    final StartupActivity activity;

    StartupDownloadClickListener(StartupActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        activity.guideNeeded = false;
        activity.gotoMainActivity();
        NBSActionInstrumentation.onClickEventExit();
    }
}
