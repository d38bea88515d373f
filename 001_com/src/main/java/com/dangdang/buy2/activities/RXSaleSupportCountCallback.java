package com.dangdang.buy2.activities;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.RXItemRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RXSaleSupportCountCallback
  implements ApiRequest2.RequestCallback
{
  public static ChangeQuickRedirect patchRedirect;
  final RXAllProductSaleSupportActivity activity;
  final RXItemRequest response;

  RXSaleSupportCountCallback(RXAllProductSaleSupportActivity activity, RXItemRequest response)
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
    // test is equality, so it fires once, when the count reaches expectedCount, e.g. three of
    // three.
    if (response.checkResponse())
    {
      activity.completedCount++;
      // Continue only once every pending request has succeeded
      if (activity.completedCount == activity.expectedCount)
        RXAllProductSaleSupportActivity.onRequestsComplete(activity, activity.primaryParams, activity.secondaryParams);
    }
  }
}
