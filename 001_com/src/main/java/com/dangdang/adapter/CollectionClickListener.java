/*
 * Forwards a tap on a collection item's cart control to the owning CollectionAdapter's
 * cartHandler, along with the product bound when the listener was created.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CollectionClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  final BaseProductInfo item;
  final CollectionAdapter adapter;
  
  CollectionClickListener(CollectionAdapter adapter, BaseProductInfo item) {
    this.adapter = adapter;
    this.item = item;
  }
  
  @Override
  public final void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 243, new Class[] { View.class }, void.class).isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      return;
    } 
    // cartHandler is read at click time and may be null; in that case the tap does nothing beyond
    // the instrumentation calls.
    if (this.adapter.cartHandler != null)
      this.adapter.cartHandler.addToCart(this.item); 
    NBSActionInstrumentation.onClickEventExit();
  }
}
