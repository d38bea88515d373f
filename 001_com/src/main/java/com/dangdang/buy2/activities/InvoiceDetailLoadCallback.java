/*
 * Callback for the invoice detail load: the activity's invoiceData request is itself checked, and
 * a valid reply hands the activity to the static onInvoiceDataLoaded.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InvoiceDetailLoadCallback implements ApiRequest.RequestCallback2 {
  public static ChangeQuickRedirect changeQuickRedirect;
  final InvoiceDetailActivity activity;

  InvoiceDetailLoadCallback(InvoiceDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void callBack(){
    if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect,false, 3638, new Class[0], Void.TYPE).isSupported) {
      return;
    } else {
      // A failed check leaves the screen unchanged and shows no error.
      if(this.activity.invoiceData.checkResponse()) {
        InvoiceDetailActivity.onInvoiceDataLoaded(activity);
      }

    }
  }
}
