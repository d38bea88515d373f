/*
 * Opens the product page for a book-list product on click by routing a URL with the product id
 * through the URL dispatcher. It reads the context through the adapter's getContext() rather than
 * its context field, unlike the other product listener; the click is wrapped in instrumentation
 * enter and exit calls and may be taken over by the patch proxy.
 */
package com.dangdang.discovery.biz.booklist.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.discovery.biz.booklist.model.BookListProduct;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ProductJumpClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  final BookListDetailsAdapter adapter;
  final BookListProduct product;

  ProductJumpClickListener(BookListDetailsAdapter paramBookListDetailsAdapter, BookListProduct paramBookListProduct)
  {
    this.adapter = paramBookListDetailsAdapter;
    this.product = paramBookListProduct;
  }

  @Override
  public final void onClick(View paramView)
  {
    NBSActionInstrumentation.onClickEventEnter(paramView, this);
    if (PatchProxy.proxy(new Object[] { paramView }, this, patchRedirect, false, 26280, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    UrlDispatcher.getInstance().route(this.adapter.getContext(), "product://pid=" + this.product.product_id).open();
    NBSActionInstrumentation.onClickEventExit();
  }
}
