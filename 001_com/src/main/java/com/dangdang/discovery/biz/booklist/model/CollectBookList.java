/*
 * Carries a book list id, its collect count and its wish state.
 */
package com.dangdang.discovery.biz.booklist.model;

public class CollectBookList {

    public String bookId;
    public int collectCount;
    public int is_wish;// 0：未收藏，1：已收藏
}
