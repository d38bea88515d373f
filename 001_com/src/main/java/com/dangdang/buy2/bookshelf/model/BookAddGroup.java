/*
 * Pairs a list of products with the count currently selected.
 */
package com.dangdang.buy2.bookshelf.model;

import java.util.List;

/**
 * 添加进书架组
 */

public class BookAddGroup {
    public int selectAmount;//当前选择的数量
    public List<Product> bookList;//图书list
}
