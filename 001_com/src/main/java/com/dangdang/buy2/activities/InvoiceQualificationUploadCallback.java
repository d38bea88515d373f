/*
 * Callback for one image upload on the qualification screen: a valid reply's image URL is written
 * into the field at index and tag is recorded for that same index, while a failed reply only shows
 * the request's error text.
 */
package com.dangdang.buy2.activities;

import com.dangdang.core.utils.ToastManager;
import com.dangdang.request.ApiRequest;
import com.dangdang.request.UploadImageRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class InvoiceQualificationUploadCallback implements ApiRequest.RequestCallback2 {
  public static ChangeQuickRedirect changeQuickRedirect;
  final InvoiceQualificationActivity activity;
  final UploadImageRequest request;
  /**
   * Slot of the form field the uploaded image belongs to.
   */
  final int index;
  final String tag;

  InvoiceQualificationUploadCallback(InvoiceQualificationActivity activity, UploadImageRequest request, int index, String tag) {
    this.activity = activity;
    this.request = request;
    this.index = index;
    this.tag = tag;
  }

  @Override
  public final void callBack(){
    if(PatchProxy.proxy(new Object[0],this, changeQuickRedirect, false,3675, new Class[0], Void.TYPE).isSupported) {
      return;
    } else if(this.activity.isFinishing()) {
      return;
    } else {
      if(this.request.checkResponse()) {
        String url = this.request.getImageUrl();
        // The URL is set before the tag, and both use the same index, so the field and its tag
        // stay in step.
        InvoiceQualificationActivity.setFieldValue(this.activity, this.index, url);
        InvoiceQualificationActivity.setUploadTag(this.activity, this.index, this.tag);
      } else {
        // On failure the field and its tag are left as they were.
        ToastManager.showQuick(this.request.getErrorMsg());
      }

    }
  }
}
