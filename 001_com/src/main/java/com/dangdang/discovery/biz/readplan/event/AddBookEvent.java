/*
 * Carries a list of ProductBook objects as an event payload: a sender stores the list with
 * setProductBooks and a receiver reads the same reference back with getProductBooks.
 */
package com.dangdang.discovery.biz.readplan.event;

import com.dangdang.discovery.model.ProductBook;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class AddBookEvent {

    public static ChangeQuickRedirect changeQuickRedirect;

    private List<ProductBook> productBooks;

    public void setProductBooks(List<ProductBook> productBooks) {
        this.productBooks = productBooks;
    }

    public List<ProductBook> getProductBooks() {
        return productBooks;
    }
}
