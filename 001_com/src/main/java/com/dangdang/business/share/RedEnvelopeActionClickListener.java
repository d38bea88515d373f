/*
 * Handles the main button of a RedEnvelopeActivity. A logged-in user either reloads the envelope
 * data or follows the activity's redAction and closes it, while a logged-out user is sent to the
 * login action. Every return path closes the bracket opened by onClickEventEnter and reports the
 * click to the tracking helper.
 */
package com.dangdang.business.share;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.util.DataHelper;
import com.dangdang.utils.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

@NBSInstrumented
public final class RedEnvelopeActionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect redirect;
    final RedEnvelopeActivity activity;

    RedEnvelopeActionClickListener(RedEnvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    @SensorsDataInstrumented
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When the proxy reports isSupported, the body is skipped, but the exit and tracking calls
        // still run to balance the enter call.
        if (PatchProxy.proxy(new Object[]{view}, this, redirect, false, 2342, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }

        if (DataHelper.isUserLoggedIn(this.activity.mContext)) {
            // An empty redAction leaves nothing to open, so the envelope data is fetched again and
            // the activity stays open on this path.
            if (StringUtils.isEmpty(this.activity.redAction)) {
                this.activity.loadRedEnvelopeData();
            } else {
                UrlDispatcher.getInstance().resolveAction(this.activity.mContext, this.activity.redAction).start();
                this.activity.finish();
            }
        } else {
            // The activity's requestCode travels with the login action instead of the activity
            // being finished.
            UrlDispatcher.getInstance().resolveAction(this.activity.mContext, "login://").withRequestCode(this.activity.requestCode).start();
        }
        NBSActionInstrumentation.onClickEventExit();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
