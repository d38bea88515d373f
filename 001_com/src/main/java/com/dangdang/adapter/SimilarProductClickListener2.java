/*
 * Click listener that opens SimilarProductActivity for a product from a pending-payment entry. The
 * product id comes from the constructor, while price, name and image are read from the WaitPay
 * record at click time. A page bundle from CommonUtils is merged into the same intent, and the
 * activity is then started from the adapter's context.
 */
package com.dangdang.adapter;

import android.content.Intent;
import android.view.View;

import com.dangdang.buy2.activities.SimilarProductActivity;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.OrderType;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SimilarProductClickListener2 implements View.OnClickListener
{
	final String productId;
	final OrderListAdapter2 owner;
	final OrderType.WaitPay payInfo;

	SimilarProductClickListener2(OrderListAdapter2 owner, String productId, OrderType.WaitPay payInfo) {
		this.owner = owner;
		this.productId = productId;
		this.payInfo = payInfo;
	}
    public static ChangeQuickRedirect patchRedirect;
    
    /**
     * 类似商品
     * @param view
     */
  public final void onClick(View view)
  {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (PatchProxy.proxy(new Object[] { view }, this, patchRedirect, false,838,new Class[] { View.class }, Void.TYPE)
            .isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    Intent similarProductIntent = new Intent(this.owner.getContext(), SimilarProductActivity.class);
    similarProductIntent.putExtra("productId", this.productId);
    // payInfo must be non-null here, since three of its fields are read in a row.
    similarProductIntent.putExtra("productPrice", this.payInfo.bargin_price);
    similarProductIntent.putExtra("productName", this.payInfo.product_name);
    similarProductIntent.putExtra("productUrl", this.payInfo.product_img);
    // putExtras copies every entry of the bundle into the intent, so a bundle key that matches one
    // of the extras set above would overwrite it.
    similarProductIntent.putExtras(CommonUtils.buildPageBundle(owner.getContext()));
    this.owner.getContext().startActivity(similarProductIntent);
    NBSActionInstrumentation.onClickEventExit();
  }
}
