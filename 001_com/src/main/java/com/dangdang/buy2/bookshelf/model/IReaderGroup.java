package com.dangdang.buy2.bookshelf.model;

/**
 * 点击我读过的书后整组变化
 */

public class IReaderGroup {
    public boolean haveRead;//是否已读
    public String productId;//点击书籍ID
    /**
     * Defaults to 0, the same value as a click on the first item.
     */
    public int clickPosition;//所点击position位置
}
