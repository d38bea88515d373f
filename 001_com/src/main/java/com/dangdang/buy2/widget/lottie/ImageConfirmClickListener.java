/*
 * Forwards clicks on the confirm view of an ImageNetworkStatusView to the owner's StatusListener
 * as onConfirm.
 */
package com.dangdang.buy2.widget.lottie;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ImageConfirmClickListener implements View.OnClickListener {

    public static ChangeQuickRedirect patchRedirect;
    final ImageNetworkStatusView owner;

    ImageConfirmClickListener(ImageNetworkStatusView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // If the patch proxy reports isSupported, the body is skipped, but onClickEventExit still
        // runs so the enter call above is matched.
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 22513, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The listener is read at click time, so one set later through setListener is used, and a
        // null listener just drops the click.
        if (owner.listener != null) {
            owner.listener.onConfirm();
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
