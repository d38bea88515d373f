/*
 * Opens a book's product page when the book is tapped in the book-review list. On a click it
 * builds a product URL from the book's product_id and routes it using the adapter's context. Each
 * onClickEventEnter call is paired with onClickEventExit on both return paths.
 */
package com.dangdang.discovery.adapter;

import android.view.View;

import com.dangdang.core.controller.UrlDispatcher;
import com.dangdang.core.utils.CommonUtils;
import com.dangdang.discovery.model.ProductBook;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 书评列表中图书的点击监听器
 */
@NBSInstrumented
public final class ReviewBookClickListener implements View.OnClickListener {
	final ProductBook book;
	final WriteBookReviewAdapter adapter;

	ReviewBookClickListener(WriteBookReviewAdapter adapter, ProductBook book) {
		this.adapter = adapter;
		this.book = book;
	}

	@Override
	public final void onClick(View v) {
		NBSActionInstrumentation.onClickEventEnter(v, this);
		// The early return for a patched call still runs onClickEventExit, which keeps the
		// instrumentation enter and exit calls paired.
		if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 25763, new Class[]{View.class}, Void.TYPE).isSupported) {
			NBSActionInstrumentation.onClickEventExit();
			return;
		}
		String productUrl = CommonUtils.buildProductUrl(book.product_id);
		// adapter.context is read at click time, not when the listener is built.
		UrlDispatcher.getInstance().route(adapter.context, productUrl).start();
		NBSActionInstrumentation.onClickEventExit();
	}

	public static ChangeQuickRedirect changeQuickRedirect;
}
