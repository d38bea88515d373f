/*
 * Fills the red paper detail dialog's list when its record request returns, and skips the update
 * once the dialog is destroyed.
 */
package com.dangdang.buy2.fragment;

import com.dangdang.core.ui.autoscrollview.AutoScrollUtils.ListUtils;
import com.dangdang.request.ApiRequest2;
import com.dangdang.request.SureClickListener2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RedPaperDetailDataCallback
  implements ApiRequest2.RequestCallback
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final RedPaperDetailDialog dialog;
  final SureClickListener2 request;
  
  RedPaperDetailDataCallback(RedPaperDetailDialog dialog, SureClickListener2 request)
  {
    this.dialog = dialog;
    this.request = request;
  }
  
  @Override
  public final void callBack()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13137, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // This check comes first, so no adapter call is made after destruction.
    if (this.dialog.destroyed) {
      return;
    }
    // Only a successful response with at least one record calls setData. A failure or an empty
    // result leaves whatever the adapter already shows.
    if ((this.request.checkResponse()) && (!ListUtils.isEmpty(this.request.records))) {
      this.dialog.adapter.setData(this.request.records);
    }
  }
}
