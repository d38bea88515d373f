/*
 * Captures List<BookListProduct> as a Type via getType(), which the book detail request hands to
 * Gson to parse the products array.
 */
package com.dangdang.discovery.biz.booklist.request;

import com.dangdang.discovery.biz.booklist.model.BookListProduct;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class BookListSquareUnwishCallback extends TypeToken<List<BookListProduct>> {
    final BookListSquareWishCallback handler;
    BookListSquareUnwishCallback(BookListSquareWishCallback handler){
        super();
        this.handler = handler;
    }
}
