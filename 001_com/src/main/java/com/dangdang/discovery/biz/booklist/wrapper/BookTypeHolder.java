/*
 * Mutable wrapper that carries one BookType in a public field.
 */
package com.dangdang.discovery.biz.booklist.wrapper;

import com.dangdang.discovery.model.BookType;

public class BookTypeHolder {
    public BookType bookType;
}
