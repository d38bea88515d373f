package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class MoneyPageClickListener implements View.OnClickListener
{
	final OrderListAdapter2 owner;
	MoneyPageClickListener(OrderListAdapter2 owner) {
		this.owner = owner;
	}
    public static ChangeQuickRedirect patchRedirect;

    
  public final void onClick(View v)
  {
    // Enter is paired with an exit on both the patched early return and the normal path.
    NBSActionInstrumentation.onClickEventEnter(v, this);
    if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect, false,839,new Class[] { View.class }, Void.TYPE)
            .isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    // The object returned by route is opened at once and not kept, so each click builds a fresh
    // route.
    UrlDispatcher.getInstance().route(this.owner.getContext(), "ddmoney://").open();
    NBSActionInstrumentation.onClickEventExit();
  }
}
