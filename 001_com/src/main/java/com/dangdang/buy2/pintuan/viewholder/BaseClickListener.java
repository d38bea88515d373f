/*
 * Routes taps on a PinTuanBaseViewHolder's status text to that holder's onItemClick; the holder's
 * constructor attaches it. Each tap is bracketed by instrumentation enter and exit calls, and a
 * patch redirect can take the tap over before the holder is reached.
 */
package com.dangdang.buy2.pintuan.viewholder;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BaseClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final PinTuanBaseViewHolder holder;

    BaseClickListener(PinTuanBaseViewHolder pinTuanBaseViewHolder) {
        this.holder = pinTuanBaseViewHolder;
    }

    @Override
    public final void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        Class[] clsArr = {View.class};
        // When the patch proxy reports the call as handled, exit is still recorded before
        // returning, so enter and exit stay paired on both paths.
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 17707, clsArr, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }

        this.holder.onItemClick();
        NBSActionInstrumentation.onClickEventExit();
    }
}
