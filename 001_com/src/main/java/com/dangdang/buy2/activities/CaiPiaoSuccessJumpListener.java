/*
 * Action for the success activity: it asks the application to finish OrderDetailActivity by class
 * name, then finishes the success activity itself.
 */
package com.dangdang.buy2.activities;

import com.dangdang.buy2.listener.ActionListener;
import com.dangdang.helper.DDApplication;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class CaiPiaoSuccessJumpListener implements ActionListener {

  public static ChangeQuickRedirect changeQuickRedirect;
  final CaiPiaoSuccessActivity activity;

  CaiPiaoSuccessJumpListener(CaiPiaoSuccessActivity paramCaiPiaoSuccessActivity) {
    this.activity = paramCaiPiaoSuccessActivity;
  }

  @Override
  public final void onAction() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3666,
            new Class[0], Void.TYPE).isSupported)
      return;
    // getName gives the fully qualified class name, which is the key handed to finishActivity, so
    // moving or renaming OrderDetailActivity updates the key with it.
    DDApplication.getInstance().finishActivity(OrderDetailActivity.class.getName());
    this.activity.finish();
  }
}
