/*
 * Click handler on the invoice detail screen that opens the activity's email dialog, wrapped in
 * NetworkBench click instrumentation.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class InvoiceDetailActionClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  final InvoiceDetailActivity activity;

  InvoiceDetailActionClickListener(InvoiceDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // Every path out of onClick calls onClickEventExit, so each enter is matched by exactly one
    // exit.
    NBSActionInstrumentation.onClickEventEnter(v, this);
    // A patch that reports the call as supported replaces the body, and the exit call still runs
    // before returning.
    if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect,false, 3640, new Class[]{View.class}, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      return;
    } else {
      this.activity.showEmailDialog();
      NBSActionInstrumentation.onClickEventExit();
    }
  }
}
