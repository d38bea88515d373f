package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Opens the reply input only for a logged-in user; otherwise it opens the login route.
 */
@NBSInstrumented
public final class LoginGatedClickListener implements View.OnClickListener {
    LoginGatedClickListener(ActivityReviewInfo activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // On the patched path, exit and tracking still run before returning.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 3172, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Login state is checked on every click, not cached in this listener.
        if (DataHelper.isUserLoggedIn(this.activity.mContext)) {
            this.activity.showFeedbackKeyboard();
        } else {
            // On this path the reply input is not opened, so the user has to tap again after
            // logging in.
            UrlDispatcher.getInstance().resolveAction(this.activity.mContext, "login://").execute();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    final ActivityReviewInfo activity;
    public static ChangeQuickRedirect patchRedirect;
}
