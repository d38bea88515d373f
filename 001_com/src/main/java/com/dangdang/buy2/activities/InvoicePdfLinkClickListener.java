/*
 * Click handler that gathers the URL of each invoice in the loaded data into one checkinvoice link
 * and routes it through UrlDispatcher with the activity's context.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class InvoicePdfLinkClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  final InvoiceDetailActivity activity;

  InvoicePdfLinkClickListener(InvoiceDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect,false, 3639, new Class[]{View.class}, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      return;
    } else {
      String url = "checkinvoice://pdfurl=";
      // With no data or an empty list the loop is skipped and the bare prefix is still routed and
      // opened.
      if(this.activity.invoiceData != null && this.activity.invoiceData.invoiceList != null && this.activity.invoiceData.invoiceList.size() > 0) {
        for(int i = 0; i < this.activity.invoiceData.invoiceList.size(); ++i) {
          url = url + this.activity.invoiceData.invoiceList.get(i).invoiceUrl + ",";
        }
      }

      UrlDispatcher.getInstance().route(this.activity.mContext, url).open();
      NBSActionInstrumentation.onClickEventExit();
    }
  }
}
