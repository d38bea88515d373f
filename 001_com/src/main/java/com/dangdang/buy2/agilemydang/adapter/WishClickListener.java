/*
 * Forwards a click on a wish entry to the adapter's listener and passes it the wish this listener
 * was built with. When the adapter has no listener set, the click does nothing.
 */
package com.dangdang.buy2.agilemydang.adapter;

import android.view.View;

import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class WishClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect patchRedirect;
  final ProductCollectionAdapter adapter;
  final BaseProductInfo.Wish wish;

  WishClickListener(ProductCollectionAdapter adapter, BaseProductInfo.Wish wish) {
    this.adapter = adapter;
    this.wish = wish;
  }

  @Override
  public final void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    // When a redirect in patchRedirect supports this method, it replaces the body. The
    // instrumentation exit still runs first, so enter and exit stay paired on every return path.
    if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 6205, new Class[]{View.class}, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    if (adapter.mListener != null) {
      adapter.mListener.onWishItemClick(wish);
    }
    NBSActionInstrumentation.onClickEventExit();
  }
}
