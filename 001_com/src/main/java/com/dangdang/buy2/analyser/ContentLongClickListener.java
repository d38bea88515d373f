/*
 * Long-click handler for the cover text. It passes the pressed view to the owning MonitorView's
 * toggleVisibility, so the pressed view flips between VISIBLE and GONE, unless a Robust patch
 * answers first.
 */
package com.dangdang.buy2.analyser;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ContentLongClickListener implements View.OnLongClickListener {
   public static ChangeQuickRedirect patchRedirect;
   final MonitorView.ContentLoadTask task;

   ContentLongClickListener(MonitorView.ContentLoadTask task) {
      this.task = task;
   }

   @Override
   public final boolean onLongClick(View view) {
      NBSActionInstrumentation.onLongClickEventEnter(view, this);
      // When the patch result is supported, the patch's Boolean replaces the whole method body,
      // and the NBS exit hook still runs before returning.
      PatchProxyResult result = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6729, new Class[]{View.class}, Boolean.TYPE);
      if(result.isSupported) {
         boolean patchedResult = ((Boolean)result.result).booleanValue();
         NBSActionInstrumentation.onLongClickEventExit();
         return patchedResult;
      } else {
         // This toggles the pressed view itself, not the URL list. Returning false reports the
         // long press as not consumed.
         this.task.monitorView.toggleVisibility(view);
         NBSActionInstrumentation.onLongClickEventExit();
         return false;
      }
   }
}
