/*
 * Callback for loading the tax invoice qualification: a valid reply's invoices are applied to the
 * activity and the error layout is removed, while a failed reply hides the container view and
 * shows the error layout instead.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ViewUtils;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.TaxInvoiceSelectRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InvoiceQualificationLoadCallback implements ApiRequest.RequestCallback2 {
  public static ChangeQuickRedirect changeQuickRedirect;
  final InvoiceQualificationActivity activity;
  final TaxInvoiceSelectRequest request;

  InvoiceQualificationLoadCallback(InvoiceQualificationActivity activity, TaxInvoiceSelectRequest request) {
    this.activity = activity;
    this.request = request;
  }

  @Override
  public final void callBack(){
    if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect, false,3672, new Class[0], Void.TYPE).isSupported) {
      return;
    } else if(this.activity.isFinishing()) {
      return;
    } else {
      if(this.request.checkResponse()) {
        // The invoices are applied first, and only then is the error layout dismissed.
        InvoiceQualificationActivity.applyTaxInvoices(this.activity, this.request.getTaxInvoices());
        this.activity.dismissErrorLayout();
      } else {
        // On failure the container is hidden so only the error layout is visible.
        ViewUtils.hide(this.activity.containerView);
        this.activity.visibleErrorLayout();
      }
    }
  }
}
