/*
 * Opens a book-set product's link when its row is tapped, through the shared UrlDispatcher with
 * the adapter's context. One trace string, carrying the product's trace value, is sent as both
 * stat trace and floor.
 */
package com.dangdang.buy2.legend.adapter;

import android.view.View;

import com.dangdang.buy2.legend.bean.ProductEntry;
import com.dangdang.core.controller.UrlDispatcher;

public final class BookSetClickListener implements View.OnClickListener {
    final LegendBookSetProductAdapter adapter;
    final ProductEntry product;

    BookSetClickListener(LegendBookSetProductAdapter adapter, ProductEntry product) {
        this.adapter = adapter;
        this.product = product;
    }

    @Override
    public final void onClick(View v) {
        String traceValue = "floor=套装书子品#product_trace=" + product.productTrace;
        UrlDispatcher.getInstance()
                .resolveAction(adapter.context, product.linkUrl)
                .withStatTrace(traceValue)
                .withFloor(traceValue)
                .dispatch();
    }
}
