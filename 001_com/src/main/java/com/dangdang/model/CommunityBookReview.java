/*
 * Plain holder for one community book review: identifiers, text, score and dates arrive as
 * strings, while helpful, useless and reply counts and the user's vote states are ints.
 */
package com.dangdang.model;

public class CommunityBookReview {
    public String comment_id;
    public String title;
    public String content;
    public String score;
    public String product_name; // 商品名称
    public String category_path; // 图书分类
    public String author_name; //作者
    public String image_url;
    public String is_top; // 置顶
    public String is_wonderful;
    public String creation_date;
    public String product_id;
    public String shop_id;
    public String order_id;
    public String customer_id;
    public String order_creation_date;
    public String main_product_id;
    public String product_medium;

    /**
     * Status and total fields start at 0 until assigned, and isLong starts false.
     */
    public int user_helpful_status;
    public int total_helpful_num;
    public int user_useless_status;
    public int total_useless_num;
    public int total_reply_num;
    public boolean isLong;
}
