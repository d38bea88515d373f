/*
 * Handles a product click by first logging a detailed event tagged with the product id and then
 * handing the id to the adapter, without routing anywhere itself. The log call comes before the
 * adapter call, so the event is recorded even if the adapter's handling throws.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import android.view.View;

import com.dangdang.core.log.DebugLog;
import com.dangdang.discovery.biz.booklist.model.BookListProduct;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ProductLogClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  final BookListDetailsAdapter adapter;
  final BookListProduct product;

  ProductLogClickListener(BookListDetailsAdapter paramBookListDetailsAdapter, BookListProduct paramBookListProduct)
  {
    this.adapter = paramBookListDetailsAdapter;
    this.product = paramBookListProduct;
  }

  @Override
  public final void onClick(View paramView)
  {
    NBSActionInstrumentation.onClickEventEnter(paramView, this);
    if (PatchProxy.proxy(new Object[] { paramView }, this, patchRedirect, false, 26279, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    // The last argument is the text itemid= followed by the product id, for example itemid=123 for
    // id 123.
    DebugLog.logEventDetailed(this.adapter.context, 1876, 4031, "", "", 0, "itemid=" + this.product.product_id);
    BookListDetailsAdapter.access$10900(this.adapter, this.product.product_id);
    NBSActionInstrumentation.onClickEventExit();
  }
}
