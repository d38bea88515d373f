/*
 * Click handler that captures a holder, an int, a message and extra arguments when it is created,
 * and on tap forwards them to the holder's action listener through handleEvent. The
 * instrumentation enter and exit calls wrap the body, and both return paths call exit.
 */
package com.dangdang.buy2.im.ui.viewholder;

import android.view.View;

import com.dangdang.buy2.im.sdk.socket.message.DDMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MessageClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
    final BaseIMVH holder;
    final int position;
    final DDMessage message;
    final Object[] args;

    MessageClickListener(BaseIMVH holder, int position, DDMessage message, Object[] args) {
        this.holder = holder;
        this.position = position;
        this.message = message;
        this.args = args;
    }

    @Override
    public final void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 12968, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // The listener is read at tap time, not at creation, so a listener set or cleared later is
        // seen; when it is null the tap does nothing.
        if (holder.actionListener != null) {
            holder.actionListener.handleEvent(position, message, args);
        }
        NBSActionInstrumentation.onClickEventExit();
    }
}
