/*
 * Opens a product page when a worth-to-buy item is clicked and attaches a log string describing
 * the click. The product and its list position, captured at construction, are read at click time
 * to build both the product URL and the log text. Both are routed through UrlDispatcher with the
 * adapter's Context.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class WorthToBuyClickListener implements View.OnClickListener
{
  public static ChangeQuickRedirect changeRedirect;
  final WorthToBuyAdapter adapter;
  final BaseProductInfo product;
  /**
   * Zero-based position of the clicked item in the adapter.
   */
  final int position;

  WorthToBuyClickListener(WorthToBuyAdapter worthToBuyAdapter, BaseProductInfo productInfo, int itemPosition)
  {
    this.adapter = worthToBuyAdapter;
    this.product = productInfo;
    this.position = itemPosition;
  }

  public final void onClick(View view)
  {
	NBSActionInstrumentation.onClickEventEnter(view,this);
    if (PatchProxy.proxy(new Object[]{view}, this, changeRedirect, false, 1114, new Class[]{View.class}, Void.TYPE).isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    String productUrl = CommonUtils.buildProductUrl(this.product.id);
    // The position is made one-based for the log. Example: logger_for_product "L", position 0,
    // mainTitle "T" and id "5" give "L#position=1#tab=T#pid=5".
    StringBuilder logBuilder = new StringBuilder().append(this.product.logger_for_product).append("#position=").append(1 + this.position).append("#tab=").append(this.product.mainTitle).append("#pid=").append(this.product.id);
    String logInfo = logBuilder.toString();
    // The log string travels with the route through withLogger before start launches it.
    UrlDispatcher.getInstance().route(this.adapter.mContext, productUrl).withLogger(logInfo).start();
    NBSActionInstrumentation.onClickEventExit();
  }
}
