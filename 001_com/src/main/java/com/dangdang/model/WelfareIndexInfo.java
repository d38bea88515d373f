/*
 * Holds the data for the employee-welfare landing page: a text marquee, an image tile and two item
 * lists. The constructor creates both entry views, and both lists start empty, so none of the four
 * fields is null after construction. LiquanProductInfo describes one zero-price coupon item, with
 * an image, a jump link and an apply id that all default to empty strings.
 */
package com.dangdang.model;

import com.dangdang.buy2.model.EntryView;

import java.util.ArrayList;
import java.util.List;

public class WelfareIndexInfo extends Entry {
    private static final long serialVersionUID = 3382452374934783L;

    /**
     * 员工福利 一级页面数据
     */
    public EntryView.EntryViewTextMarquee entryViewTextMarquee;
    /**
     * 员工福利 一级页面数据
     */
    public EntryView.EntryViewImageTile entryViewImageTile;
    /**
     * 0元劵商品 列表
     */
    public List<LiquanProductInfo> liquanProductInfoList = new ArrayList<>();
    /**
     * 限时抢购 列表
     */
    public List<NewLimitItemInfo> newLimitItemInfoList = new ArrayList<>();

    public WelfareIndexInfo() {
        entryViewTextMarquee = new EntryView.EntryViewTextMarquee();
        entryViewImageTile = new EntryView.EntryViewImageTile();
    }

    /**
     * Serializable through Entry; its fixed serialVersionUID keeps stored instances readable while
     * the fields stay compatible.
     */
    public static class LiquanProductInfo extends Entry {
        /**
         * serialVersionUID
         */
        private static final long serialVersionUID = 5305617015824164422L;
        /**
         * 图片地址
         */
        public String img_url = "";
        /**
         * 跳转地址
         */
        public String link_url = "";
        /**
         * 申请0元购id
         */
        public String apply_id = "";
    }

}
