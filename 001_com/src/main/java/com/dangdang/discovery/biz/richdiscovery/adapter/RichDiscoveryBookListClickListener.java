/*
 * Handles a click on the rich-discovery book-list floor by routing adapter.floor through
 * UrlDispatcher, unless a Robust patch takes the call. The context comes from the clicked view.
 * adapter.floor is read when the tap happens, so the target follows whatever value the adapter
 * holds at that moment.
 */
package com.dangdang.discovery.biz.richdiscovery.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class RichDiscoveryBookListClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v){
           NBSActionInstrumentation.onClickEventEnter(v, this);

           if (PatchProxy.proxy(new Object[]{v}, this, patchRedirect, false, 27429, new Class[]{View.class}, Void.TYPE).isSupported) {
            NBSActionInstrumentation.onClickEventExit();
            return;
            }
              // Uses the view's own context, unlike the theme listeners, which use the adapter's
              // activity.
              UrlDispatcher.getInstance().route(v.getContext(), adapter.floor).start();

    NBSActionInstrumentation.onClickEventExit();
  }
    RichDiscoveryBookListClickListener(RichDiscoveryBookListAdpater adapter){
        this.adapter = adapter;
    }
    final RichDiscoveryBookListAdpater adapter;
    public static ChangeQuickRedirect patchRedirect;
}
