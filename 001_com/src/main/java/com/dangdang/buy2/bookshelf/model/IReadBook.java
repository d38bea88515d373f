/*
 * Holds a read-state flag and the list index of the tapped book.
 */
package com.dangdang.buy2.bookshelf.model;

/**
 * 点击后变为已读书籍及所在位置
 */

public class IReadBook {
    public boolean haveReadBook;//点击阅读后某本书是否失去了“最新”标志
    public int position;//单击书在数组中位置
}
