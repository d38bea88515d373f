/*
 * Holds one book's cover url, product id and name for a book-list card. productId has a setter but
 * no getter, while cover and name have both.
 */
package com.dangdang.discovery.biz.richdiscovery.card;

/**
 * 图书信息
 */
public class BookItem {
    private String coverPage;
    private String productId;
    private String name;

    public final String getCoverPage() {
        return coverPage;
    }

    public final String getName() {
        return name;
    }

    public final void setProductId(final String productId) {
        this.productId = productId;
    }

    public final void setCoverPage(final String coverPage) {
        this.coverPage = coverPage;
    }

    public final void setName(final String name) {
        this.name = name;
    }
}
