/*
 * Serializable feed entry: text, tags, category tabs, products, titles, author, counters, a
 * banner, group-buy products and coupons, all as public fields with no logic. Nested
 * FeedProductInfo describes one product and is reused by product_list, pintuan_list and each
 * FeedTabInfo's product_infos, while FeedTabInfo groups a category path and title with its own
 * products.
 */
package com.dangdang.business.model;

import com.dangdang.model.MyCoupon;

import java.io.Serializable;
import java.util.List;

public class FeedInfo implements Serializable {

    public String content;
    public String content_tags;
    public List<FeedTabInfo> category_tab;
    public String comment_type;
    public String event_type;
    public String article_id;
    public String sort;

    public String origin_id;
    public String origin_info;

    public List<FeedProductInfo> product_list;

    public String list_title;
    public String list_img;

    public String title;

    public String customer_name;
    public String customer_id;
    public String customer_logo;

    public String product_ids;
    public String promotion_id;

    public String reply_url;
    public String score;

    public String nav_name;
    public String nav_type;
    public String link_url;
    public String link_detail_url;

    public int page_views;
    public int total_favorite_num;
    public int total_helpful_num;
    public int total_reply_num;
    public int user_useless_status;
    public int user_helpful_status;

    public int product_count;

    public String total_shared_num;

    public BannerInfo bannerInfo;

    /**
     * Same FeedProductInfo type as product_list, so group-buy entries also carry the member_num,
     * pintuan_price and join_num fields.
     */
    public List<FeedProductInfo> pintuan_list;

    public List<MyCoupon> coupon_list;

    public int is_wish;

    /**
     * Starts false; nothing here sets it, so callers decide when it turns true.
     */
    public boolean hasLog = false;

    /**
     * Starts at 0 and is not set by any code here.
     */
    public int currentPosition;

    public static class FeedProductInfo implements Serializable {
        public String product_id;
        public String activity_id;
        public String product_name;
        public String img_url;
        public String sale_price;
        public String ebook_price;
        public String linkUrl;
        public int index;

        public List<String> product_img_url;

        public int member_num;

        public String pintuan_price;

        public int join_num;

        public boolean isFooter = false;

        public boolean is_no_mail = false;
    }

    public static class FeedTabInfo implements Serializable {

        public String category_path;

        public String category_title;

        public String tabLinkUrl;

        public List<FeedProductInfo> product_infos;
    }

}
