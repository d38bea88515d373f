/*
 * Holds a book name with a key, both set and read through plain getters and setters, and does no
 * checking.
 */
package com.dangdang.discovery.biz.readplan.model;

import com.meituan.robust.ChangeQuickRedirect;

public class SearchBookName {
    public static ChangeQuickRedirect changeQuickRedirect; // 热修复变量
    private String bookName;
    private String key;

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getBookName() {
        return bookName;
    }

    public String getKey() {
        return key;
    }
}
