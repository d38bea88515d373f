package com.dangdang.model;

/**
 * 查看信息Bean
 */
public class BookInfoDetail {

    /** 书籍ID **/
    public String bookId;

    /** 书籍封面地址 **/
    public String imageHeaderIcon;

    /** 书籍名称 **/
    public String bookTitle;

    /** 书籍价格 **/
    public String price;

    /** 书籍状态，表示是否已上架 **/
    public String bookStyle;

    /** 书籍简介 **/
    public String bookDescription;

    /** 书籍自定义简介 **/
    public String selfDescription;

    /** 版权提示文字 **/
    public String copyrightAlert;

    /** 版权控销比例 **/
    public String copyrightSaled;

    /** 是否已签约 **/
    public String isFinshed;

    /** 是否关注作品 **/
    public String isFocusBook;

    /** 关注此书作者 - 关注：focus，未关注：foucsed */
    public String isFocus;

    /** 大家都在读的标签 **/
    public String bookTag;

    /** 签约后，作品在全书城显示的时间 **/
    public String finshTime;

    /** 用户的customerId **/
    public String customerId;

    /** 作品作者 **/
    public String writerName;

    /** 分享的icon地址 **/
    public String shareIcon;

    /** 书籍的分享地址 **/
    public String shareUrl;
}
