/*
 * Red-envelope list with promo text, an unread flag, and the user's own and other envelope lists,
 * all starting empty.
 */
package com.dangdang.model;

import java.util.ArrayList;

/**
 * 红包信息集合
 */
public class PocketInfoList extends Entry {


    private static final long serialVersionUID = 7439793813185793056L;
    // 优惠说明
    public String promo_word = "";
    // 是否有未读
    public String is_have_unread = "";

    // 自身红包信息集合
    public ArrayList<PocketInfo> selfPocketInfoList = new ArrayList<PocketInfo>();

    // 红包信息集合
    public ArrayList<PocketInfo> pocketInfoList = new ArrayList<PocketInfo>();

    /**
     * 红包明细信息
     */
    public static class PocketInfo extends PocketInfoList {

        /**
         * PocketInfo extends the list class, so each entry also carries its own promo text, unread
         * flag and two empty lists besides its page fields.
         */
        private static final long serialVersionUID = 4167507821893444231L;
        // 模块名称
        public String page_name = "";
        // 模块图片路径
        public String img_url = "";
        // 模块链接地址
        public String link_url = "";
        // 显示文字
        public String show_word = "";
    }
}
