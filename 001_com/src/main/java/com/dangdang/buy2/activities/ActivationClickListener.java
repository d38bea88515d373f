/*
 * Click handler for the activation screen: it checks the card field, then either shows a toast or
 * logs an event and passes the card and password text to the activity's activate method. The enter
 * and exit instrumentation calls must stay paired on every return path.
 */
package com.dangdang.buy2.activities;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.dangdang.core.utils.ToastManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ActivationClickListener implements View.OnClickListener {
    final ActivationCardActivity activity;

    ActivationClickListener(ActivationCardActivity activationcardactivity) {
        activity = activationcardactivity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // When PatchProxy reports the call as supported, patched code has handled it and the body
        // is skipped, but the exit call still runs first.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 1760, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // Only the card field is checked; an empty password still reaches activate.
        if (TextUtils.isEmpty(activity.cardEdit.getText().toString())) {
            ToastManager.makeText(activity.mContext, "\u5238\u7801\u6216\u8005\u5361\u53F7\u4E0D\u80FD\u4E3A\u7A7A", 2000, 17).show();
        } else {
            DebugLog.logEvent(activity.mContext, 4085, 1061, "", 0, 0);
            activity.activate(activity.cardEdit.getText().toString(), activity.pwdEdit.getText().toString());
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public static ChangeQuickRedirect patchRedirect;
}
