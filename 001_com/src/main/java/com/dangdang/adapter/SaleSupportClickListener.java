/*
 * Click listener that opens RXAllProductSaleSupportActivity for the first order in an OrderType.
 * It marks the intent as coming from the order list and adds the list position. The intent is
 * passed to the adapter's activityLauncher through onIntentResult, not started directly here.
 */
package com.dangdang.adapter;

import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.activities.RXAllProductSaleSupportActivity;
import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SaleSupportClickListener implements View.OnClickListener
{
	final int position;
	final OrderListAdapter2 owner;
	final OrderType orderType;
	SaleSupportClickListener(OrderListAdapter2 owner, OrderType orderType, int position) {
		this.owner = owner;
		this.orderType = orderType;
		this.position = position;
	}
    public static ChangeQuickRedirect patchRedirect;

    
    
    /**
	   * 支持
	   * @param v
	   */
  public final void onClick(View v)
  {
    NBSActionInstrumentation.onClickEventEnter(v, this);
    if (PatchProxy.proxy(new Object[] { v }, this, patchRedirect, false,840,new Class[] { View.class }, Void.TYPE)
            .isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    Intent localIntent = new Intent(this.owner.context, RXAllProductSaleSupportActivity.class);
    // The order info list must hold at least one entry, because get(0) throws on an empty list;
    // any later entries are ignored.
    localIntent.putExtra("OID", this.orderType.getOrderInfoList().get(0).getOrderid());
    localIntent.putExtra("isFromMyOrder", true);
    localIntent.putExtra("rxPosition", this.position);
    this.owner.activityLauncher.onIntentResult(localIntent);
    NBSActionInstrumentation.onClickEventExit();
  }
}
