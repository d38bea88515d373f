/*
 * Search row for a book list, whose fields mirror the book list JSON. All of them are strings
 * except wish_num, which is an int. color_ranges starts as an empty list, so highlighting code can
 * iterate it without a null check.
 */
package com.dangdang.discovery.biz.booklist.model;

import java.util.ArrayList;

public class BookSearchFloorBookList extends BookSearchFloorText {

    public String id;
    public String book_id;

    public String cust_id;
    public String nickname;
    public String book_title;
    public String book_content;
    public String creation_date;
    public String is_wish;

    public String comment_num;
    public int wish_num;
    public String book_attach_url;

    public String vipid;
    public String editorsid;
    public String selfbooklist;
    public String book_type_name;

    public ArrayList<BookSearchColorRange> color_ranges = new ArrayList<BookSearchColorRange>();
    public String creation_count;
    public String field;
}
