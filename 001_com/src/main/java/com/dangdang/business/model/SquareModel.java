/*
 * Carries a square category's id, name, type and optional book-list themes, null until set.
 */
package com.dangdang.business.model;

/**
 * 广场分类
 */

public class SquareModel {

    public String typeId;
    public String typeName;
    public String type;
    public BookListTheme theme = null;
    public BookListTheme[] bookList = null;
}
