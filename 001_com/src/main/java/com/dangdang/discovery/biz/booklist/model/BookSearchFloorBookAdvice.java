/*
 * Search row for a suggested book. It extends the text row with product details, prices, rating
 * data, highlight ranges and tags. Both lists start empty rather than null, so callers can iterate
 * them without a null check.
 */
package com.dangdang.discovery.biz.booklist.model;

import java.util.ArrayList;

public class BookSearchFloorBookAdvice extends BookSearchFloorText {

    public String image_url;
    public String product_id;
    public ArrayList<BookSearchColorRange> color_ranges = new ArrayList<BookSearchColorRange>();
    public String product_name;
    public String author_name;
    public String has_ebook;
    public String stock_desc;
    public String discount;
    public String original_price;
    public String ebook_price;
    public String product_url;
    public String add_cart_enabled;
    public ArrayList<BookSearchFloorBookAdvice.ProductTag> product_tags = new ArrayList<BookSearchFloorBookAdvice.ProductTag>();
    public String price;
    public String praise_rate;
    public String praise_conut;

    public static class ProductTag {
        public String name;//标签名字
        public int type;//标签种类（0:彩标，1:推荐理由)
    }
}
