/*
 * Handles the response to creating a reverse application. On success it opens
 * RXSaleAfterSelectDetailsActivity for the new reverseApplyId, returns RESULT_OK with rxPosition
 * and isAllRXSuccess set to true to the caller, and finishes RXAllProductSaleSupportActivity. A
 * failed response does nothing here.
 */
package com.dangdang.buy2.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dangdang.request.ApiRequest2;
import com.dangdang.request.CreateReverseApplyRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RXSaleSupportDetailsCallback
  implements ApiRequest2.RequestCallback
{
  public static ChangeQuickRedirect patchRedirect;
  final RXAllProductSaleSupportActivity activity;
  /**
   * The request whose response is checked; it also supplies the new reverseApplyId.
   */
  final CreateReverseApplyRequest response;

  RXSaleSupportDetailsCallback(RXAllProductSaleSupportActivity activity, CreateReverseApplyRequest response)
  {
    this.activity = activity;
    this.response = response;
  }

  @Override
  public final void callBack()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6174, new Class[0], Void.TYPE).isSupported)
      return;
    if (response.checkResponse())
    {
      Intent detailsIntent = new Intent(activity, RXSaleAfterSelectDetailsActivity.class);
      Bundle bundle = new Bundle();
      bundle.putString("reverseApplyId", response.getReverseApplyId());
      detailsIntent.putExtras(bundle);
      Intent resultIntent = new Intent();
      resultIntent.putExtra("rxPosition", activity.rxPosition);
      resultIntent.putExtra("isAllRXSuccess", true);
      // setResult must come before finish for the caller to receive this result.
      activity.setResult(Activity.RESULT_OK, resultIntent);
      activity.startActivity(detailsIntent);
      // The details page is started before this screen finishes.
      activity.finish();
    }
  }
}
