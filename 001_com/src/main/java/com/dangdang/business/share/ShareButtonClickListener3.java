/*
 * Handles the share button of RedEnvelopeActivity and picks one of three outcomes from the login
 * state and the activity's action string. Logged-out users are routed to login. Logged-in users
 * either request the red envelope or are routed to the action, after which the activity closes.
 */
package com.dangdang.business.share;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.AppPreferences;
import com.dangdang.core.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ShareButtonClickListener3 implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final RedEnvelopeActivity activity;

    ShareButtonClickListener3(RedEnvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 1418, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Login is checked first, so neither the request nor the routing runs for a logged-out
        // user; for example, a logged-in user with an empty action calls requestRedEnvelope and
        // the activity stays open.
        if (AppPreferences.isUserLoggedIn(activity.mContext)) {
            if (CommonUtils.isEmptyString(activity.action)) {
                activity.requestRedEnvelope();
            } else {
                UrlDispatcher.getInstance().route(activity.mContext, activity.action)
                        .dispatch();
                activity.finish();
            }
        } else {
            // The activity's requestCode goes with the login route, and the activity is not
            // finished here, unlike in the action branch.
            UrlDispatcher.getInstance().route(activity.mContext, "login://")
                    .setRequestCode(activity.requestCode).dispatch();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
