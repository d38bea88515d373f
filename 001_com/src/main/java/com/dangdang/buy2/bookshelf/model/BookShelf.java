/*
 * Serializable shelf page holding the owner id and nickname, a cursor, two separate count fields
 * (one a string, one an int) and the product list.
 */
package com.dangdang.buy2.bookshelf.model;

import java.io.Serializable;
import java.util.List;

/**
 * 全民连载书架实体类
 * 包含其实页码、每页书架商品数目、需要展示的书籍list、用户id、nickName
 */

public class BookShelf implements Serializable {
    public String products_count;//书架商品总数目
    public String userId;//用户Id
    public String nickName;
    public int cursor;
    public int product_count;
    public List<Product> products;
}
