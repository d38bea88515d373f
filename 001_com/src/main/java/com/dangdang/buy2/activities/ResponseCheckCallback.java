/*
 * Callback for a BookImageRequest on OrderDetailActivity. When the response passes checkResponse,
 * it stores the request's bookImage in the activity's bookImageModel and calls
 * updateShareBookImage.
 */
package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest;
import com.dangdang.request.BookImageRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ResponseCheckCallback
  implements ApiRequest.RequestCallback2
{
  public static ChangeQuickRedirect redirectTarget;
  final OrderDetailActivity orderActivity;
  final BookImageRequest response;

  ResponseCheckCallback(OrderDetailActivity paramOrderDetailActivity, BookImageRequest paramBookImageRequest)
  {
    this.orderActivity = paramOrderDetailActivity;
    this.response = paramBookImageRequest;
  }

  public final void callBack()
  {
    if (PatchProxy.proxy(new Object[0], this, redirectTarget, false, 4451, new Class[0], Void.TYPE).isSupported)
      return;
    if (this.response.checkResponse())
    {
      // The model is assigned before updateShareBookImage runs. A failed check leaves the earlier
      // bookImageModel untouched.
      this.orderActivity.bookImageModel = this.response.bookImage;
      this.orderActivity.updateShareBookImage();
    }
  }
}
