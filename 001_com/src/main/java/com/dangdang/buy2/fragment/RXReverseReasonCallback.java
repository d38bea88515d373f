/*
 * Handles the reply to a request for the sub-reasons of the reason at selectedPosition. If any
 * come back, the adapter switches to them in mode 5 with the back control shown. If none do, mode
 * 4 is set, the chosen title is reported through onAddressSelected with an empty second value, and
 * the fragment pops back.
 */
package com.dangdang.buy2.fragment;

import android.view.View;

import com.dangdang.buy2.model.RXReverseReason;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.ChildAddressRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RXReverseReasonCallback
  implements ApiRequest2.RequestCallback
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final RXSelectAddressFragment fragment;
  final ChildAddressRequest request;
  
  RXReverseReasonCallback(RXSelectAddressFragment fragment, ChildAddressRequest request)
  {
    this.fragment = fragment;
    this.request = request;
  }
  
  @Override
  public final void callBack()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13123, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // A failed response leaves mode, list and title unchanged.
    if (!this.request.checkResponse()) {
      return;
    }
    this.fragment.titleReasons = this.request.getChildAddressList();
    if ((this.fragment.titleReasons != null) && (this.fragment.titleReasons.size() > 0))
    {
      this.fragment.mode = 5;
      // The title comes from the top-level reasons list, so selectedPosition must index that list,
      // not titleReasons.
      this.fragment.selectedTitle = String.valueOf(this.fragment.reasons.get(this.fragment.selectedPosition).title);
      this.fragment.adapter.reasons = this.fragment.titleReasons;
      this.fragment.adapter.notifyDataSetChanged();
      this.fragment.backView.setVisibility(View.VISIBLE);
      return;
    }
    // no sub reasons: report the selected title and close
    this.fragment.mode = 4;
    this.fragment.backView.setVisibility(View.INVISIBLE);
    this.fragment.selectedTitle = String.valueOf(this.fragment.reasons.get(this.fragment.selectedPosition).title);
    this.fragment.callback.onAddressSelected(this.fragment.selectedTitle, "");
    // popBack runs only after the callback has received the title.
    this.fragment.popBack();
  }
}
