/*
 * Opens the product page for one book-list product when its view is clicked, routing a URL built
 * from the product id through the URL dispatcher with the adapter's context. The click is
 * bracketed by instrumentation enter and exit calls, and the patch proxy can take the click over
 * before any routing happens.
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
public final class BookListProductClickListener
  implements View.OnClickListener
{
  public static ChangeQuickRedirect patchRedirect;
  final BookListDetailsAdapter adapter;
  final BookListProduct product;

  BookListProductClickListener(BookListDetailsAdapter paramBookListDetailsAdapter, BookListProduct paramBookListProduct)
  {
    this.adapter = paramBookListDetailsAdapter;
    this.product = paramBookListProduct;
  }

  @Override
  public final void onClick(View paramView)
  {
    NBSActionInstrumentation.onClickEventEnter(paramView, this);
    // Each return path calls onClickEventExit, so every enter call is matched by an exit.
    if (PatchProxy.proxy(new Object[] { paramView }, this, patchRedirect, false, 26278, new Class[] { View.class }, Void.TYPE).isSupported)
    {
      NBSActionInstrumentation.onClickEventExit();
      return;
    }
    UrlDispatcher.getInstance().route(this.adapter.context, "product://pid=" + this.product.product_id).open();
    NBSActionInstrumentation.onClickEventExit();
  }
}
