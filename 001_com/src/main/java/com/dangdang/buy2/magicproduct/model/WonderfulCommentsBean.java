/*
 * Holds a list of comments, each with ids, author data, content, score, reply texts, certification
 * flags and helpful and reply counts.
 */
package com.dangdang.buy2.magicproduct.model;

import java.util.List;

public class WonderfulCommentsBean {

    public List<CommentListBean> comment_list;

    /**
     * One comment; most fields are strings, and only the certification flags, official-commentator
     * flag and the counts and status are typed as boolean or int.
     */
    public static class CommentListBean {

        public String comment_id;
        public String comment_type;
        public String creation_date;
        public String content;
        public String is_wonderful;
        public String category_path;
        public String main_product_id;
        public String shop_id;
        public String cust_id;
        public String product_id;
        public String cust_name;
        public String is_anonymous;
        public String cust_logo;
        public String score;
        public String order_id;
        public boolean isCertified;
        public String first_reply_content;
        public String audit_reply_content;
        public String shop_reply_content;
        public int total_helpful_num;
        public int total_reply_num;
        public int user_helpful_status;
        public boolean is_official_commentator;
        public String delivery_confirm_date;
        public int certifiedType;
    }
}
