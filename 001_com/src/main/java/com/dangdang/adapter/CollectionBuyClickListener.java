/*
 * Opens the product detail page when a product row in a collection list is tapped. It builds the
 * product URL from the item id, adds a 1-based position and the item's trace id as route
 * parameters, and passes the row's image view and image URL as transition arguments.
 */
package com.dangdang.adapter;

import android.view.View;

import com.dangdang.buy2.R;
import com.dangdang.buy2.productlist.tracking.TraceReporter;
import com.dangdang.buy2.widget.transition.ViewPositionHelper;
import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.model.BaseProductInfo;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import org.byteam.superadapter.SuperViewHolder;

@NBSInstrumented
public final class CollectionBuyClickListener implements View.OnClickListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  final BaseProductInfo item;
  final int position;
  final SuperViewHolder holder;
  final CollectionAdapter adapter;
  
  /**
   * The holder is kept so that the image view is looked up at click time, not when the listener is
   * created.
   */
  CollectionBuyClickListener(CollectionAdapter adapter, BaseProductInfo item, int position, SuperViewHolder holder) {
    this.adapter = adapter;
    this.item = item;
    this.position = position;
    this.holder = holder;
  }
  
  @Override
  public final void onClick(View view) {
    NBSActionInstrumentation.onClickEventEnter(view, this);
    if (PatchProxy.proxy(new Object[] { view }, this, changeQuickRedirect, false, 244, new Class[] { View.class }, void.class).isSupported) {
      NBSActionInstrumentation.onClickEventExit();
      return;
    } 
    String url = CommonUtils.buildProductUrl(this.item.id);
    // position counts from 0 in the adapter, so 1 is added. For example, the third row sends
    // position=3, followed by the hash-tag form of traceId.
    String params = "position=" + (this.position + 1) + TraceReporter.toHashTag(this.item.traceId);
    UrlDispatcher.getInstance().route(view.getContext(), url).setParams(params).setTransition(ViewPositionHelper.createTransitionArgs(this.holder.getView(R.id.imageView), this.item.image_url)).setTraceId(this.item.traceId).open();
    NBSActionInstrumentation.onClickEventExit();
  }
}
