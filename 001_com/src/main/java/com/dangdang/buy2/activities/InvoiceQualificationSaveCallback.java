/*
 * Callback for saving the tax invoice qualification: on a valid reply it keeps the returned record
 * id as invoiceId, shows the status text in the review status view, scrolls to the top and
 * refreshes the review state; past the finishing check the result text is toasted whether or not
 * the reply checks out.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.TaxInvoiceSubmitRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InvoiceQualificationSaveCallback implements ApiRequest.RequestCallback2 {
  public static ChangeQuickRedirect changeQuickRedirect;
  final InvoiceQualificationActivity activity;
  final TaxInvoiceSubmitRequest request;

  InvoiceQualificationSaveCallback(InvoiceQualificationActivity activity, TaxInvoiceSubmitRequest request) {
    this.activity = activity;
    this.request = request;
  }

  @Override
  public final void callBack(){
    if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect, false,3676, new Class[0], Void.TYPE).isSupported) {
      return;
    } else if(this.activity.isFinishing()) {
      return;
    } else {
      if(this.request.checkResponse()) {
        // The record id is stored before the view and review state are updated.
        this.activity.invoiceId = this.request.getRecordId();
        String statusTip = this.request.getStatusInfo();
        // An empty title leaves the status text as the only message.
        this.activity.reviewStatusView.setTitle("").setMessage(statusTip).show();
        // Scrolling the container to 0,0 returns it to its top.
        this.activity.containerView.scrollTo(0,0);
        InvoiceQualificationActivity.refreshReviewState(this.activity);
      }
      ToastManager.showQuick(this.request.getResultInfo());
    }
  }
}
