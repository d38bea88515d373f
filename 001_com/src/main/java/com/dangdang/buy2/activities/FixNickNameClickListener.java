/*
 * Click handler that runs the default listener behaviour, hides the soft keyboard and closes
 * FixNickNameActivity.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.buy2.analyser.ListenerHolder;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class FixNickNameClickListener extends ListenerHolder.DefaultViewListener {
    public static ChangeQuickRedirect redirector;
    final FixNickNameActivity activity;

    FixNickNameClickListener(FixNickNameActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When a patch handles the click, the activity stays open, but the exit and click tracking
        // still run.
        if (PatchProxy.proxy(new Object[]{view}, this, redirector, false, 4400, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        } else {
            // The superclass onClick runs first, so its work is done before the activity closes.
            super.onClick(view);
            // The keyboard is hidden before finish, while the activity is still running.
            StringUtils.hideKeyboard(this.activity);
            // No result is set here, unlike the success path in FixNickNameCallback, so no
            // RESULT_OK is sent on this path.
            this.activity.finish();
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }
    }
}
