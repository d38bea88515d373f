/*
 * Integer event codes that views carry as tags, so that a single click listener can tell taps
 * apart. RichDetailEventCenter reads codes 18 to 23, 35 and 38 from a view's main tag. It reads
 * codes 19, 22, 26 and 32 from the R.id.tag_rich_img tag, and the payloads sit in separate tags.
 */
package com.dangdang.discovery.biz.richdiscovery.event;

public class RichEvent {
    /**
     * This code stands apart from the grouped codes below, and neither switch in
     * RichDetailEventCenter handles it.
     */
    public final static int EVENT_ACTION = 1;
    //===========================================================================#START_COMMON_EVENT
    //通用 2-17
    public static final int EVENT_EXCERPT_CONTENT = 2;
    public static final int EVENT_EXCERPT_COMMENT = 3;
    public static final int EVENT_EXCERPT_TITLE = 4;
    public static final int EVENT_EXCERPT_COLLECT = 5;
    public static final int EVENT_BANNER = 6;
    public static final int EVENT_IMAGETEXT_CONTENT = 7;
    public static final int EVENT_IMAGETEXT_COMMENT = 8;
    public static final int EVENT_IMAGETEXT_COLLECT = 9;
    public static final int EVENT_COMMENT_CONTENT = 10;
    public static final int EVENT_COMMENT_COMMENT = 11;
    public static final int EVENT_COMMENT_TITLE = 12;
    public static final int EVENT_COMMENT_COLLECT = 13;
    public static final int EVENT_BOOKLIST_CONTENT = 14;
    public static final int EVENT_BOOKLIST_COMMENT = 15;
    /**
     * The booklist codes are declared out of order, with collect as 17 and title as 16, so the
     * block from 2 to 17 has no gaps.
     */
    public static final int EVENT_BOOKLIST_COLLECT = 17;
    public static final int EVENT_BOOKLIST_TITLE = 16;
    //===========================================================================#END_COMMON_EVENT
    public static final int EVENT_DETAIL_TITLE = 18;
    public static final int EVENT_DETAIL_COMMMENT_AUTHOR = 19;//评论头，作者区
    public static final int EVENT_DETAIL_AUTHOR = 20;
    public static final int EVENT_DETAIL_COMMMENT_REPLY = 21;
    public static final int EVENT_DETAIL_PRODUCT = 22;
    public static final int EVENT_DETAIL_ADD_CART = 23;
    /**
     * Marks the add-all-books button; RichDetailEventCenter sends it as cart type 1, which may
     * open the cart page on failure.
     */
    public static final int EVENT_DETAIL_ALL_ADD_CART = 38;
    public static final int EVENT_GUESS_LIKE = 24;
    public static final int EVENT_IMAGE = 32;
    public static final int EVENT_TOP_SEARCH = 25;
    public static final int EVENT_HEAD = 26;
    public static final int EVENT_ATTENTION = 27;
    public static final int EVENT_CLOSE = 30;
    public static final int EVENT_CLOSE_REAL = 40;
    public static final int EVENT_PRODUCT = 31;
    public static final int EVENT_JUMP = 34;
    public static final int EVENT_NAV_JUMP = 39;
    public static final int EVENT_PRAISE = 33;
    /**
     * Expects a Boolean under the Integer.MIN_VALUE tag, which is passed to refreshAtt.
     */
    public static final int EVENT_REFRESH_ATT = 35;
}
