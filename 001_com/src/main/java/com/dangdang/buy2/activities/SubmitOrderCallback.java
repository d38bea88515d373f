/*
 * Action callback that closes the order flow. It asks the application to finish any open
 * OrderDetailActivity, looked up by class name, and then finishes the order success activity
 * itself.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.listener.ActionListener;
import com.dangdang.helper.DDApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SubmitOrderCallback
  implements ActionListener
{
  // Robust hot-patch hook
  public static ChangeQuickRedirect patchRedirect;
  final SubmitOrderSuccessActivity successActivity;
  
  SubmitOrderCallback(SubmitOrderSuccessActivity paramSubmitOrderSuccessActivity)
  {
    this.successActivity = paramSubmitOrderSuccessActivity;
  }
  
  @Override
  public final void onAction()
  {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6726, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // The order detail screen is finished first, then this screen, so neither one stays open.
    DDApplication.getInstance().finishActivity(OrderDetailActivity.class.getName());
    this.successActivity.finish();
  }
}
