/*
 * Carries a book list id and its comment count.
 */
package com.dangdang.discovery.biz.booklist.model;

public class CommentBookList {

    public String bookId;
    public int commentCount;
}
