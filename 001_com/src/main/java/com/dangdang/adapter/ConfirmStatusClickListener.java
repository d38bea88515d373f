/*
 * Click listener that forwards an order confirmation to the adapter's refundListener. It turns the
 * stored status string into a boolean and passes that to onOrderSubmit along with the message, the
 * skipNavigation flag, the order info and the list position. When refundListener is null, the
 * click does nothing beyond the instrumentation calls.
 */
package com.dangdang.adapter;

import android.text.TextUtils;
import android.view.View;

import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ConfirmStatusClickListener implements View.OnClickListener
{
	final OrderListAdapter2 owner;
	final OrderType.OrderInfo orderInfo;
	final String message;
	final String status;
    final int position;
	final boolean skipNavigation;

	ConfirmStatusClickListener(OrderListAdapter2 owner, String status, String message, boolean skipNavigation, OrderType.OrderInfo orderInfo, int position) {
		this.owner = owner;
		this.status = status;
		this.message = message;
		this.skipNavigation = skipNavigation;
		this.orderInfo = orderInfo;
        this.position = position;

    }
    public static ChangeQuickRedirect patchRedirect;

    
  public final void onClick(View v)
  {
    // Every return path below calls onClickEventExit, so each enter call stays paired with exactly
    // one exit.
    NBSActionInstrumentation.onClickEventEnter(v, this);
    if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect, false ,831,new Class[] { View.class }, Void.TYPE)
            .isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }

    if (this.owner.refundListener != null)
    {
      // flag is set only when status is "0"
      boolean flag = false;
      // For example, a status of "1", an empty string or null leaves the flag false.
      if ((!TextUtils.isEmpty(this.status)) && ("0".equals(this.status)))
        flag = true;
      this.owner.refundListener.onOrderSubmit(this.message, flag, this.skipNavigation, this.orderInfo, this.position);
    }
    NBSActionInstrumentation.onClickEventExit();
  }
}
