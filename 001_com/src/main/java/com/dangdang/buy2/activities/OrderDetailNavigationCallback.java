/*
 * Reacts to a trigger by removing the trigger stored under the fully qualified OrderDetailActivity
 * class name from the application, then closing the SubmitOrderSuccessActivity it was built with.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.listener.TriggerCallback;
import com.dangdang.helper.DDApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OrderDetailNavigationCallback
  implements TriggerCallback
{
  public static ChangeQuickRedirect changeQuickRedirect;
  final SubmitOrderSuccessActivity activity;
  
  OrderDetailNavigationCallback(SubmitOrderSuccessActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onTrigger()
  {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5615, new Class[0], Void.TYPE).isSupported) {
      return;
    }
    // The key is OrderDetailActivity's class name, not this class's name, so it must match the
    // name the trigger was added under.
    DDApplication.getInstance().removeTrigger(OrderDetailActivity.class.getName());
    this.activity.finish();
  }
}
