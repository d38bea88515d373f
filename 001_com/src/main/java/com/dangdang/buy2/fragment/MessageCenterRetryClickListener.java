/*
 * Retry button handler for the message center: it calls the fragment's access$12400 and then
 * requestData, inside the click instrumentation enter/exit pair.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MessageCenterRetryClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    final MyMessageCenterNewFragment fragment;

    MessageCenterRetryClickListener(MyMessageCenterNewFragment myMessageCenterNewFragment) {
        this.fragment = myMessageCenterNewFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both the early return and the normal path call onClickEventExit, so the instrumentation
        // calls stay paired.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11080, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
        }
        // access$12400 runs before requestData, so its effect on the fragment is already in place
        // when the new request begins.
        MyMessageCenterNewFragment.access$12400(this.fragment);
        this.fragment.requestData();
        NBSActionInstrumentation.onClickEventExit();
    }
}
