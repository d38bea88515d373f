/*
 * Bean for one book's product id, cover image and name, whose private fields are reached only
 * through the getters and setters. RichGuessLikeFloorModel fills one per guessBook entry through
 * the three setters.
 */
package com.dangdang.discovery.biz.richdiscovery.model.dangduhome;

import com.meituan.robust.ChangeQuickRedirect;

public class RichDiscoveryBookModel{
    public static ChangeQuickRedirect changeQuickRedirect;
    private String bookProductId;
    public String getBookProductId() {
        return bookProductId;
    }
    public String getBookCoverPage() {
        return bookCoverPage;
    }
    public String getBookName() {
        return bookName;
    }

    public void setBookProductId(String bookProductId) {
        this.bookProductId = bookProductId;
    }

    public void setBookCoverPage(String bookCoverPage) {
        this.bookCoverPage = bookCoverPage;
    }

    public void setBookName(String bookName) {
        this.bookName = bookName;
    }

    private String bookCoverPage;
    private String bookName;
}
