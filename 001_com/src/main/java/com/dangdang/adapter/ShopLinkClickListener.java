package com.dangdang.adapter;

import android.view.View;

import com.dangdang.utils.PageNavigator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ShopLinkClickListener implements View.OnClickListener
{
	final String shopId;
	final OrderListAdapter2 owner;
	ShopLinkClickListener(OrderListAdapter2 owner, String shopId) {
		this.owner = owner;
		this.shopId = shopId;
	}
    public static ChangeQuickRedirect patchRedirect;

    
  public final void onClick(View paramView)
  {
    NBSActionInstrumentation.onClickEventEnter(paramView, this);
    if (PatchProxy.proxy(new Object[] { paramView }, this, patchRedirect, false,844,new Class[] { View.class }, Void.TYPE)
            .isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    PageNavigator.openPage(this.owner.context, "shop://id=" + this.shopId);
    NBSActionInstrumentation.onClickEventExit();
  }
}
