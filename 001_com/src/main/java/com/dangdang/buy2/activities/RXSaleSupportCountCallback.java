package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.UploadReverseImgsRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RXSaleSupportCountCallback
  implements ApiRequest2.RequestCallback
{
  public static ChangeQuickRedirect patchRedirect;
  final RXAllProductSaleSupportActivity activity;
  final UploadReverseImgsRequest response;

  RXSaleSupportCountCallback(RXAllProductSaleSupportActivity activity, UploadReverseImgsRequest response)
  {
    this.activity = activity;
    this.response = response;
  }

  @Override
  public final void callBack()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6172, new Class[0], Void.TYPE).isSupported)
      return;
    // Failed responses never raise the count, so the completion step runs only if all succeed. The
    // test is equality, so it fires once, when the count reaches itemsWithImages, e.g. three of
    // three.
    if (response.checkResponse())
    {
      activity.uploadCount++;
      // Continue only once every pending request has succeeded
      if (activity.uploadCount == activity.itemsWithImages)
        activity.confirmSubmit(activity.guid, activity.submitBody);
    }
  }
}
