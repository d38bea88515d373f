/*
 * Handles a tap on the confirm button of a SecondKillDialog: it dismisses that dialog and then
 * sends the PendingIntent the dialog was built with.
 */
package com.dangdang.buy2.secondkill;

import android.app.PendingIntent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OkClickListener implements View.OnClickListener {

	public static ChangeQuickRedirect patchRedirect;
	final SecondKillDialog owner;
    final PendingIntent intent;

    OkClickListener(SecondKillDialog v, PendingIntent intent) {
		this.owner = v;
        this.intent = intent;
	}

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch proxy reports the call as handled, the body is skipped, but
        // onClickEventExit still runs to match the earlier onClickEventEnter.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 18828, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        owner.dismiss();

        try {
            intent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }

        NBSActionInstrumentation.onClickEventExit();
	}

}
