/*
 * Ranking entry holder with count, title, subtitle, sku and image URL. All fields are private and
 * set through setters; only imageUrl and count can be read back, and count defaults to 0.
 */
package com.dangdang.buy2.magicproduct.model;

/**
 * 排行榜实体
 */

public final class SortState {
    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setSku(String sku) {
        this.sku = sku;
    }

    private int count;
    private String title;
    private String subtitle;
    private String sku;
    private String imageUrl;
}
