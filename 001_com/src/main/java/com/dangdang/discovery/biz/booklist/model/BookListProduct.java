/*
 * Plain holder for one product in a book list: its ids, cover, author, publisher, stock, prices,
 * rating counts and a selected flag. Most values stay as strings. Only is_ebook and selected are
 * booleans, and the two price strings sit in NewPrice.
 */
package com.dangdang.discovery.biz.booklist.model;

/**
 * 推书
 * 精选书单
 *
 */
public class BookListProduct {

    public String book_id;
    public String img_url;
    public String product_name;
    public String author_name;
    public boolean is_ebook;
    public String product_id;
    public String stock_status;
    public NewPrice new_price;
    public String original_price;
    public String product_content;
    public String average_score;
    public String average_score_for_float;
    public String total_review_count;
    public String cust_id;
    public String publisher;
    public String capitalNum;// 数量
    public String creation_date;
    public boolean selected;

    public static class NewPrice {
        //原价
        public String price_1;
        //会员价，无会员价原价。
        public String show_price_name;
    }
}
