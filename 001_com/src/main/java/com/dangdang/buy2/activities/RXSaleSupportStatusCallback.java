package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.request.ApiRequest2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RXSaleSupportStatusCallback
  implements ApiRequest2.RequestCallback
{
  public static ChangeQuickRedirect patchRedirect;
  final RXAllProductSaleSupportActivity activity;

  RXSaleSupportStatusCallback(RXAllProductSaleSupportActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void callBack()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6177, new Class[0], Void.TYPE).isSupported)
      return;
    if (activity.isFinishing())
      return;
    // Two or more applications set state 2, exactly one sets state 1 and keeps it in
    // applyList, and none or a failed response sets state 0.
    if (activity.reasonRequest.checkResponse())
    {
      if (activity.reasonRequest.getReverseApplyList().size() >= 2)
      {
        activity.pendingCount = 2;
      }
      else if (activity.reasonRequest.getReverseApplyList().size() == 1)
      {
        activity.pendingCount = 1;
        // addAll appends; the details listener reads only element 0.
        activity.applyList.addAll(activity.reasonRequest.getReverseApplyList());
      }
      else
      {
        activity.pendingCount = 0;
      }
    }
    else
    {
      activity.pendingCount = 0;
    }
    // One application opens its details directly, several open the returns list
    switch (activity.pendingCount)
    {
    // State 0 leaves the title action unchanged.
    case 0:
      return;
    case 1:
      activity.setTitleOperateRight(R.string.sale_after_service_find, -1).setOnClickListener(new RXSaleAfterDetailsClickListener(this));
      return;
    case 2:
      activity.setTitleOperateRight(R.string.sale_after_service_find, -1).setOnClickListener(new ReturnedLinkClickListener(this));
      break;
    default:
      break;
    }
  }
}
