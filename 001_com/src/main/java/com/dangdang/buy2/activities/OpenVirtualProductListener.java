/*
 * Click handler on an order item that opens VirtualProductActivity for the item's virtual
 * products. It converts mVirtualProList through the activity's toBaseProductInfoList and passes
 * the result as the Serializable "product_list" extra, with "needShowPrice" set to false.
 */
package com.dangdang.buy2.activities;

import android.content.Intent;
import android.view.View;

import com.dangdang.model.OrderItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.Serializable;

@NBSInstrumented
public final class OpenVirtualProductListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect redirectTarget;
  final OrderDetailActivity orderActivity;
  final OrderItem item;

  OpenVirtualProductListener(OrderDetailActivity paramOrderDetailActivity, OrderItem paramOrderItem)
  {
    this.orderActivity = paramOrderDetailActivity;
    this.item = paramOrderItem;
  }

  public final void onClick(View paramView)
  {
    NBSActionInstrumentation.onClickEventEnter(paramView, this);
    // As in the other instrumented listeners, a patched call still closes the instrumentation
    // bracket before returning.
    if (PatchProxy.proxy(new Object[] { paramView }, this, redirectTarget, false, 4446, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    Intent localIntent = new Intent(this.orderActivity, VirtualProductActivity.class);
    // The cast requires the converted list to implement Serializable; otherwise this line throws
    // ClassCastException.
    localIntent.putExtra("product_list", (Serializable)this.orderActivity.toBaseProductInfoList(this.item.mVirtualProList));
    localIntent.putExtra("needShowPrice", false);
    this.orderActivity.startActivity(localIntent);
    NBSActionInstrumentation.onClickEventExit();
  }
}
