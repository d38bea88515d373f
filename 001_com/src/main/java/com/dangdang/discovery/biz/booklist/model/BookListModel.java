/*
 * Holds one book's cover address, name and product id, as parsed from a bookList element.
 */
package com.dangdang.discovery.biz.booklist.model;

public class BookListModel {

    public String bookCoverPageUrl;
    public String bookName;
    public String bookProductId;
}
