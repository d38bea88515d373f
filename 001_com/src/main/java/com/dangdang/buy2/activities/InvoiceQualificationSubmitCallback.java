/*
 * Callback for the invoice modify request: on a valid reply it shows the returned status text in
 * the review status view with an empty title, scrolls the container back to 0,0 and refreshes the
 * review state, and past the finishing check the result text is toasted on success and failure
 * alike.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.InvoiceModifyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InvoiceQualificationSubmitCallback implements ApiRequest.RequestCallback2 {
  public static ChangeQuickRedirect changeQuickRedirect;
  final InvoiceQualificationActivity activity;
  final InvoiceModifyRequest request;
  InvoiceQualificationSubmitCallback(InvoiceQualificationActivity activity, InvoiceModifyRequest request) {
    this.activity = activity;
    this.request = request;
  }

  @Override
  public final void callBack(){
    if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect,false, 3677, new Class[0], Void.TYPE).isSupported) {
      return;
    } else if(this.activity.isFinishing()) {
      return;
    } else {
      // Unlike the save callback, no record id is taken from this reply, so the existing invoiceId
      // stays.
      if(this.request.checkResponse()) {
        String statusTip = this.request.getStatusInfo();
        this.activity.reviewStatusView.setTitle("").setMessage(statusTip).show();
        this.activity.containerView.scrollTo(0,0);
        InvoiceQualificationActivity.refreshReviewState(this.activity);
      }
      ToastManager.showQuick(this.request.getResultInfo());
    }
  }
}
