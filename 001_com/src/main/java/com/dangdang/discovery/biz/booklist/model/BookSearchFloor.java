package com.dangdang.discovery.biz.booklist.model;

/**
 * Base row of the search result list. Subclasses add text and item data.
 */
public class BookSearchFloor {

    //type 1:  查看全部结果
    //type 2:  书籍联想
    //type 3:  书单
    public int type;

    //位置
    public int position;
}
