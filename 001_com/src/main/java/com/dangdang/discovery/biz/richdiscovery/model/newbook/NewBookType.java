package com.dangdang.discovery.biz.richdiscovery.model.newbook;

/**
 * RichDiscovery
 * 一类页面的类型常量
 */
public class NewBookType {
    //喜欢看
    public static final int ITEM_NEW_BOOK_NONE = -1;//新书速递一类页面默认数据类型id
    public static final String FIRST_TO_READ_TYPE_ADVANCE = "E_BOOK";//优先阅读电子书
    public static final String FIRST_TO_READ_TYPE_SERIAL = "TXT";//优先阅读连载
    //资讯
    public static final int ITEM_NEW_BOOK_INFO_TEXT_IMG = 1;//资讯-图文-有图文
    /**
     * Info item ids run 1 to 7. The default id -1 above lies outside this range, so it cannot be
     * mistaken for a real info type.
     */
    public static final int ITEM_NEW_BOOK_INFO_TEXT_NO_IMG = 2;//资讯-图文-无图文
    public static final int ITEM_NEW_BOOK_INFO_VIDEO = 3;//资讯-短视频
    public static final int ITEM_NEW_BOOK_INFO_COMMENT = 4;//资讯-书评
    public static final int ITEM_NEW_BOOK_INFO_COMMENT_IMG = 5;//资讯-书评 -有图片
    public static final int ITEM_NEW_BOOK_INFO_LIST = 6; //资讯 书单
    public static final int ITEM_NEW_BOOK_INFO_TOPIC = 7; //资讯 话题
    //资讯类型
    public static final String INFO_TYPE_IMAGE_TEXT = "IMAGE_TEXT";//图文
    /**
     * The info type strings are upper-case values and must match exactly as written.
     */
    public static final String INFO_TYPE_SHORT_VIDEO = "SHORT_VIDEO";//视频
    public static final String INFO_TYPE_BOOK_COMMENT = "BOOK_COMMENT";//书评
    public static final String INFO_TYPE_BOOK_LIST = "BOOK_LIST";//书单
    public static final String INFO_TYPE_TOPIC = "TOPIC";//话题

}
