/*
 * Handles the application-info response for RXAllProductSaleSupportActivity. On success it copies
 * the apply id, status and date into the activity and calls onDataLoaded. On failure it shows the
 * empty view with a return or exchange message, chosen by isReturn.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.R;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.RXApplyInfoRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RXSaleSupportDataCallback
  implements ApiRequest2.RequestCallback
{
  public static ChangeQuickRedirect patchRedirect;
  final RXAllProductSaleSupportActivity activity;
  final RXApplyInfoRequest response;

  RXSaleSupportDataCallback(RXAllProductSaleSupportActivity activity, RXApplyInfoRequest response)
  {
    this.activity = activity;
    this.response = response;
  }

  @Override
  public final void callBack()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6182, new Class[0], Void.TYPE).isSupported)
      return;
    // checkResponse decides between the success and failure paths.
    if (response.checkResponse())
    {
      activity.applyId = response.getApplyId();
      activity.applyStatus = response.getApplyStatus();
      activity.applyDate = response.getApplyDate();
      // onDataLoaded runs only after all three fields have been copied.
      RXAllProductSaleSupportActivity.onDataLoaded(activity);
      return;
    }
    // 0 is View.VISIBLE; the empty text is chosen after the view is shown.
    activity.emptyView.setVisibility(0);
    if (activity.isReturn)
    {
      activity.emptyText.setText(activity.getResources().getString(R.string.return_data_empty));
      return;
    }
    activity.emptyText.setText(activity.getResources().getString(R.string.exchange_data_empty));
  }
}
