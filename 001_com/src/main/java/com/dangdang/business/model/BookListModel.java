/*
 * Plain holder for one book entry of a book list.
 */
package com.dangdang.business.model;

/**
 * 新书单列表model
 */

public class BookListModel {
    public String bookCoverPageUrl;  //封面url
    public String bookName;          //书名
    public String bookProductId;     //图书productId
}
