/*
 * Click listener for the browse screen that opens page id 0 through the page navigator, with the
 * browse activity as the starting context.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BrowseBackClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;
  final BrowseActivity activity;

  BrowseBackClickListener(BrowseActivity paramBrowseActivity) {
    this.activity = paramBrowseActivity;
  }

  @Override
  public final void onClick(View paramView) {
    NBSActionInstrumentation.onClickEventEnter(paramView, this);
    // If the patch proxy takes over the click, the navigation is skipped, but the instrumentation
    // exit still runs so enter and exit stay paired.
    if (PatchProxy.proxy(new Object[]{paramView}, this, patchRedirect, false, 2489, new Class[]{View.class}, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    PageNavigator.openPageById(this.activity, 0);
    NBSActionInstrumentation.onClickEventExit();
  }
}
