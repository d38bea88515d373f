/*
 * On click, broadcasts a "set_pay_pwd" intent limited to this app's package and then finishes the
 * pay-password success screen. The click is bracketed by NBS enter and exit instrumentation calls.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SetPayPwdClickListener implements View.OnClickListener {
    final ChangePayPwdSuccessActivity activity;

    SetPayPwdClickListener(ChangePayPwdSuccessActivity activity) {
        this.activity = activity;
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The exit event is still recorded when a patch takes over, keeping enter and exit paired.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2592, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        Intent localIntent = new Intent("set_pay_pwd");
        // setPackage restricts delivery to receivers inside this app's own package.
        localIntent.setPackage(this.activity.getPackageName());
        // The broadcast is sent before finish, so it is issued while the activity is still
        // running.
        this.activity.sendBroadcast(localIntent);
        this.activity.finish();
        NBSActionInstrumentation.onClickEventExit();
    }


}
