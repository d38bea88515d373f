/*
 * Click handler for an update button on a NormalActivity: it lets the activity handle the
 * error-layout click, then broadcasts the update action so a receiver registered for it inside
 * this app is notified.
 */
package com.dangdang.buy2.base;

import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ActivityUpdateClickListener implements View.OnClickListener {

    final NormalActivity activity;

    ActivityUpdateClickListener(NormalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A supporting patch skips the body but still pairs the exit call.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6943, new Class[]{View.class}, void.class).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        activity.errorLayoutOnClick();
        // notify apk update receiver
        Intent updateIntent = new Intent();
        updateIntent.setAction("dangdang.intent.apkUpdate.receiver");
        // setPackage keeps the broadcast inside this app's package; the action string must match
        // the one the receiver registers for.
        updateIntent.setPackage(activity.getPackageName());
        activity.sendBroadcast(updateIntent);
        NBSActionInstrumentation.onClickEventExit();
    }

    public static ChangeQuickRedirect patchRedirect;
}
