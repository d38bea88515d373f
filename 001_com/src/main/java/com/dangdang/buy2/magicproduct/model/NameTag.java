/*
 * Tag with a title and subtitle, both private and assigned only through their setters.
 */
package com.dangdang.buy2.magicproduct.model;

/**
 * 标签
 */
public final class NameTag {
    private String title;
    private String subtitle;

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
