/*
 * Holds the products to remove together with their selected count.
 */
package com.dangdang.buy2.bookshelf.model;

import java.util.List;

/**
 * 删除进书架组
 */

public class BookRemoveGroup {
    public int selectAmount;//当前选需要移除书数量
    public List<Product> removeBookList;//图书list
}
