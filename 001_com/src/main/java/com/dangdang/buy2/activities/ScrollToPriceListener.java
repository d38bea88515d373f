/*
 * Click handler that re-renders OrderDetailActivity's item list in the expanded or collapsed state
 * fixed at construction. When collapsing, it also scrolls promotionScrollView to a position below
 * the top of itemsContainer.
 */
package com.dangdang.buy2.activities;

import android.view.View;

import com.dangdang.core.ui.dimen.DimensionUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ScrollToPriceListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect redirectTarget;
  final OrderDetailActivity orderActivity;
  final boolean expanded;

  ScrollToPriceListener(OrderDetailActivity paramOrderDetailActivity, boolean paramBoolean)
  {
    this.orderActivity = paramOrderDetailActivity;
    this.expanded = paramBoolean;
  }

  public final void onClick(View paramView)
  {
    NBSActionInstrumentation.onClickEventEnter(paramView, this);
    if (PatchProxy.proxy(new Object[] { paramView }, this, redirectTarget, false, 4442, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    this.orderActivity.renderOrderItems(this.expanded);
    // when collapsing, scroll back so the item list stays in view
    if (!this.expanded)
      this.orderActivity.promotionScrollView.scrollTo(0, (int)this.orderActivity.itemsContainer.getY() + 3 * DimensionUtil.dipToPx(this.orderActivity.mContext, 76.0F));
    NBSActionInstrumentation.onClickEventExit();
  }
}
