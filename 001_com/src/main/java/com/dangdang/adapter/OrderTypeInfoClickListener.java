/*
 * Click listener that opens package detail for an order by calling
 * OrderListAdapter2.openPackageDetail. It passes the order type, order info, label and list
 * position fixed at construction.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OrderTypeInfoClickListener implements View.OnClickListener
{
	final OrderListAdapter2 owner;
	final OrderType.OrderInfo orderInfo;
	final OrderType orderType;
	final String label;
    final int position;
	/**
	 * Here orderType comes before orderInfo, the reverse of OrderTypeClickListener, so callers
	 * must follow this signature.
	 */
	OrderTypeInfoClickListener(OrderListAdapter2 owner, OrderType orderType, OrderType.OrderInfo orderInfo, String label, int position) {
		this.owner = owner;
		this.orderInfo = orderInfo;
		this.orderType = orderType;
		this.label = label;
        this.position = position;
	}
    public static ChangeQuickRedirect patchRedirect;


    public final void onClick(View paramView)
  {
    NBSActionInstrumentation.onClickEventEnter(paramView, this);
    if (PatchProxy.proxy(new Object[] { paramView }, this, patchRedirect, false ,830,new Class[] { View.class }, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    // All arguments come from fields; the clicked view is not used.
    OrderListAdapter2.openPackageDetail(this.owner, this.orderType, this.orderInfo, this.label, this.position);
    NBSActionInstrumentation.onClickEventExit();
  }
}
