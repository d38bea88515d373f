/*
 * Holds one flag reporting whether adding to the bookshelf succeeded.
 */
package com.dangdang.buy2.bookshelf.model;

/**
 * 添加书架成功
 */

public class AddBookShelfSuccess {
    public boolean addSuccess;
}
