/*
 * Forwards a tap on a superman row to adapter.listener.onMoreClick. The position passed is the one
 * captured when this listener was built. If no listener is set the tap is dropped, and a Robust
 * patch can take over the body.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SupermanMoreClickListener implements View.OnClickListener {
      @Override
      public final void onClick(View v){
            NBSActionInstrumentation.onClickEventEnter(v, this);

            if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 27468, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
             }
                // The listener is read at click time, so one assigned after binding still receives
                // the call.
                if (adapter.listener != null) {
                    adapter.listener.onMoreClick(position);
                }

      NBSActionInstrumentation.onClickEventExit();
    }

    SupermanMoreClickListener(SupermanAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    final SupermanAdapter adapter;
    final int position;
    public static ChangeQuickRedirect patchRedirect;
}
