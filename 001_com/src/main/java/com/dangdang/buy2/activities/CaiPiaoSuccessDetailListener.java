/*
 * Trigger callback that, when fired, removes the trigger registered under the order detail
 * activity's class name and then finishes this success activity.
 */
package com.dangdang.buy2.activities;

import com.dangdang.helper.DDApplication;
import com.dangdang.buy2.listener.TriggerCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CaiPiaoSuccessDetailListener implements TriggerCallback {
  public static ChangeQuickRedirect patchRedirect;
  final CaiPiaoSuccessActivity activity;

  CaiPiaoSuccessDetailListener(CaiPiaoSuccessActivity paramCaiPiaoSuccessActivity) {
    this.activity = paramCaiPiaoSuccessActivity;
  }

  @Override
  public final void onTrigger() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2542, new Class[0], Void.TYPE).isSupported)
      return;
    // The removal key is the order detail activity's class name, not the success activity's class
    // name.
    DDApplication.getInstance().removeTrigger(OrderDetailActivity.class.getName());
    this.activity.finish();
  }
}
