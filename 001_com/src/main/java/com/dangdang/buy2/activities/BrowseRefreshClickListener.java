/*
 * Click listener for the browse screen's refresh control that opens page id 0 through the page
 * navigator, with the browse activity as context.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class BrowseRefreshClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect patchRedirect;
  final BrowseActivity activity;

  BrowseRefreshClickListener(BrowseActivity paramBrowseActivity) {
    this.activity = paramBrowseActivity;
  }

  @Override
  public final void onClick(View paramView) {
    NBSActionInstrumentation.onClickEventEnter(paramView, this);
    // A supported patch proxy call skips the navigation, but the instrumentation exit still runs
    // so the earlier enter call is closed.
    if (PatchProxy.proxy(new Object[]{paramView}, this, patchRedirect, false, 2490, new Class[]{View.class}, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    PageNavigator.openPageById(this.activity, 0);
    NBSActionInstrumentation.onClickEventExit();
  }
}
