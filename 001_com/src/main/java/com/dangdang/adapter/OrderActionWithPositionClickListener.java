/*
 * Click listener that hands an order's after-sale action to the static
 * OrderListAdapter2.openSaleSupport. It passes the order info, list position, label text and index
 * captured when the listener was created. The clicked view itself is not forwarded.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class OrderActionWithPositionClickListener implements View.OnClickListener
{
	final OrderListAdapter2 owner;
	final OrderType.OrderInfo orderInfo;
	final int index;
	final String text ;
	final int position ;
	
	/**
	 * The parameter order is position, text, index, which differs from the field order; callers
	 * must pass the arguments in this order, since position and index are both ints and would not
	 * be caught if swapped.
	 */
	OrderActionWithPositionClickListener(OrderListAdapter2 owner, OrderType.OrderInfo orderInfo, int position, String text, int index) {
		this.owner = owner;
		this.orderInfo = orderInfo;
		this.position = position;
		this.text = text;
		this.index = index;
	}
    public static ChangeQuickRedirect patchRedirect;

    
  public final void onClick(View v)
  {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect, false ,834,new Class[] { View.class }, Void.TYPE)
            .isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    OrderListAdapter2.openSaleSupport(this.owner, this.orderInfo, this.position, this.text, this.index);
    NBSActionInstrumentation.onClickEventExit();
  }
}
