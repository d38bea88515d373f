/*
 * Passes a click on whatever view this listener is attached to into CategorySearchAdapter's static
 * onItemClick. The call runs after the PatchProxy check, between the instrumentation's click enter
 * and exit calls.
 */
package com.dangdang.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Passes the click to the adapter's onItemClick with the clicked view. The adapter can
 * therefore tell which view fired.
 */
@NBSInstrumented
public final class RecommendDelegateClickListener implements View.OnClickListener {
  /**
   * Patch hook read by PatchProxy.proxy; a handled call skips the forwarding.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  final CategorySearchAdapter adapter;
  
  RecommendDelegateClickListener(CategorySearchAdapter adapter) {
    this.adapter = adapter;
  }
  
  @Override
  public final void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 215, new Class[] { View.class }, void.class).isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      return;
    } 
    // onItemClick is static and receives the adapter as an argument, so this listener keeps no
    // state besides the adapter reference.
    CategorySearchAdapter.onItemClick(this.adapter, view);
    NBSActionInstrumentation.onClickEventExit();
  }
}
