/*
 * Captures List<BookListComment> as a Type via getType(), which the comment request passes to Gson
 * to parse its result array.
 */
package com.dangdang.discovery.biz.booklist.request;

import com.dangdang.discovery.biz.booklist.model.BookListComment;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class BookListSquareLoadCallback extends TypeToken<List<BookListComment>> {
    final BookListSquareRefreshHandler handler;
    BookListSquareLoadCallback(BookListSquareRefreshHandler handler){
        super();
        this.handler = handler;
    }
}
