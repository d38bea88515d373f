/*
 * Holds one hot-search ranking entry (word, pv, link) and a list of book thumbnails that the
 * constructor creates empty, so callers can add to it without a null check.
 */
package com.dangdang.model;

import java.util.ArrayList;

public class HotSearchBangModel {
    public String word;
    public String pv;
    public String linkUrl;
    public ArrayList<BookModel> books;

    public HotSearchBangModel(){
        this.books = new ArrayList<BookModel>();
    }
    public static class BookModel {
        public String imgUrl;
        public String productUrl;
        public boolean isShowMore;
        public BookModel(){
            this.isShowMore = false;
        }
    }

}
