/*
 * Serializable data holder for one entry of the home feed. It carries a navigation name and type,
 * list and user details, interaction counters, and product rows in two lists plus per-tab lists
 * under category_tab. It can also hold an optional banner and coupons. No field has logic;
 * booleans start false, and the other unset fields stay null or 0.
 */
package com.dangdang.discovery.biz.home.model2;

import com.dangdang.model.MyCoupon;

import java.io.Serializable;
import java.util.List;

public class FeedInfo implements Serializable {

    public String nav_name;
    public String nav_type;
    public String list_title;
    public String content_tags;
    public String promotion_id;
    public int product_count;
    public String product_ids;
    public String customer_name;
    public String customer_logo;
    public String customer_id;
    public int is_wish;
    public String list_img;
    public String link_url;
    public int total_helpful_num;
    public int total_reply_num;
    public int user_helpful_status;
    public int user_useless_status;
    public String comment_type;
    public String event_type;
    public String reply_url;
    public int total_favorite_num;
    /**
     * total_shared_num and score are strings, while the other counters here are ints.
     */
    public String total_shared_num;
    public String score;
    public String origin_id;
    public String origin_info;
    /**
     * product_list, pintuan_list and each FeedTabInfo.product_infos all use the same
     * FeedProductInfo row type.
     */
    public List<FeedProductInfo> product_list;
    public List<FeedProductInfo> pintuan_list;

    public String title;
    public String content;
    public int page_views;
    /**
     * A plain int with no logic here; whatever sets it is responsible for keeping it current.
     */
    public int currentPosition;

    public String article_id;
    public String sort;
    public BannerInfo bannerInfo;
    public String link_detail_url;
    /**
     * A plain flag that starts false; nothing in this class sets or clears it.
     */
    public boolean hasLog = false;
    public List<MyCoupon> coupon_list;

    /**
     * Product row used across feed entries; the group-buy fields pintuan_price, activity_id,
     * member_num and join_num are only meaningful when filled.
     */
    public static class FeedProductInfo implements Serializable {

        public String product_id;
        public String img_url;
        public String product_name;
        public String sale_price;
        public String ebook_price;
        public String linkUrl;
        public List<String> product_img_url;

        public String pintuan_price;
        public String activity_id;
        public int member_num;
        public int join_num;
        public boolean is_no_mail = false;
        public int index;

        /**
         * Defaults to false, like is_no_mail; only code that builds the list sets it.
         */
        public boolean isFooter = false;
    }

    public List<FeedTabInfo> category_tab;

    /**
     * One tab of a feed entry: a title, a category path, its own product rows and a link.
     */
    public static class FeedTabInfo implements Serializable {
        public String category_title;
        public String category_path;
        public List<FeedProductInfo> product_infos;
        public String tabLinkUrl;
    }
}
