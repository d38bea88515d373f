/*
 * Groups one book list type's id and name with a single theme entry and an array of BookListTheme
 * items, and both start null.
 */
package com.dangdang.discovery.biz.booklist.model;

/**
 * 书单类型模版解析
 *
 */
public class SquareModel {

    public String type;                     // 书单类型
    public String typeId;                   // id
    public String typeName;                 // 名字
    public BookListTheme theme = null;   // 信息
    public BookListTheme[] bookList = null; // 书
}
