package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class WaitPayClickListener implements View.OnClickListener
{
	final OrderListAdapter2 owner;
	final OrderType.WaitPay payInfo;
	WaitPayClickListener(OrderListAdapter2 owner, OrderType.WaitPay payInfo) {
		this.owner = owner;
		this.payInfo = payInfo;
	}
    public static ChangeQuickRedirect patchRedirect;

    
  public final void onClick(View v)
  {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect, false ,833,new Class[] { View.class }, Void.TYPE)
            .isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    UrlDispatcher.getInstance().route(this.owner.getContext(),
            "product://pid=" + payInfo.product_id).open();
    NBSActionInstrumentation.onClickEventExit();
  }
}
