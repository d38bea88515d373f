/*
 * Forwards a tap on LegacyEmptyDelegate's button to the owner's ActionCallback, between the
 * instrumentation enter and exit calls.
 */
package com.dangdang.buy2.widget.lottie;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class LegacyActionClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final LegacyEmptyDelegate owner;

    LegacyActionClickListener(LegacyEmptyDelegate owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // When the patch proxy handles the click, the exit call still runs before returning, so
        // enter and exit stay paired.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 22504, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // actionListener is read at click time, so setActionListener works whether it is called
        // before or after this listener is attached; while it is null a tap does nothing.
        if (owner.actionListener != null) {
            owner.actionListener.onAction();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
