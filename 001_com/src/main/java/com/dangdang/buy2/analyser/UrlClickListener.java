/*
 * Click handler for one URL row. It starts a new ContentLoadTask on the MonitorView that owns the
 * adapter and passes the item's tag as the first task parameter. A Robust patch can replace the
 * body, and the NBS exit hook runs either way.
 */
package com.dangdang.buy2.analyser;

import android.view.View;

import com.dangdang.model.HttpContent;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class UrlClickListener implements View.OnClickListener {
   public static ChangeQuickRedirect patchRedirect;
   final HttpContent content;
   final MonitorView.UrlAdapter adapter;

   UrlClickListener(MonitorView.UrlAdapter adapter, HttpContent content) {
      this.adapter = adapter;
      this.content = content;
   }

   @Override
   public final void onClick(View view) {
      NBSActionInstrumentation.onClickEventEnter(view, this);
      if(!PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6727, new Class[]{View.class}, Void.TYPE).isSupported) {
         MonitorView monitorView = this.adapter.monitorView;
         String tag = this.content.getTag();
         String[] params = new String[]{tag, null, null};
         // A fresh task is created on every click because an AsyncTask can be executed only once.
         // The two null slots are passed unchanged.
         MonitorView.ContentLoadTask task = monitorView.new ContentLoadTask();
         task.execute(params);
      }
      NBSActionInstrumentation.onClickEventExit();
   }
}
