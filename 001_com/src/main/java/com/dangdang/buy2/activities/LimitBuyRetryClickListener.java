/*
 * Retry button handler for the limited-buy page: it shows the activity's mask and reloads the page
 * the activity currently holds in pageIndex.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class LimitBuyRetryClickListener implements View.OnClickListener {

  public static ChangeQuickRedirect changeQuickRedirect;

  final NewLimitBuyActivity activity;

  LimitBuyRetryClickListener(NewLimitBuyActivity newLimitBuyActivity) {
    this.activity = newLimitBuyActivity;
  }

  @Override
  public final void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (!PatchProxy.proxy(new Object[] {
        view
    }, this, changeQuickRedirect, false, 4065, new Class[] {
        View.class
    }, Void.TYPE).isSupported) {
      // The mask goes up before the load starts. pageIndex is read at click time, not when the
      // listener was built, so the retry reloads whichever page is current.
      this.activity.showMask();
      this.activity.loadPage(this.activity.pageIndex);
    }
    NBSActionInstrumentation.onClickEventExit();
  }
}
