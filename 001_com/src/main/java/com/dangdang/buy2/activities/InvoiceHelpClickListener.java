/*
 * Click handler that routes the helpUrl held in the loaded invoice data through UrlDispatcher and
 * opens it with the activity's context.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class InvoiceHelpClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  final InvoiceDetailActivity activity;

  InvoiceHelpClickListener(InvoiceDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // Enter and exit instrumentation calls are paired on both paths out of onClick.
    NBSActionInstrumentation.onClickEventEnter(v, this);
    if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect,false, 3642, new Class[]{View.class}, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      return;
    } else {
      // invoiceData must already be set here, since its helpUrl is read without a null check.
      UrlDispatcher.getInstance().route(this.activity.mContext, this.activity.invoiceData.helpUrl).open();
      NBSActionInstrumentation.onClickEventExit();
    }
  }
}
