/*
 * Fluent holder for one comment-list item: each setter stores its value and returns this, so calls
 * chain, e.g. new ItemBuilder().setType(t).setHeader(h).expand(). Position starts at 0, and
 * expanded, showAll and loaded start false.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.model.ProductCommentLabel;

import java.util.List;

/**
 * Item转换者
 */
public class ItemBuilder {
    private CommentFooter footer;
    private List<ProductCommentLabel> labels;
    /**
     * getTagInfo returns null until setTagInfo is called.
     */
    private LabelInfo tagInfo;
    private CommentHeader header;

    /**
     * Item kind read back by getType; it stays 0 until setType runs.
     */
    private int type;
    private boolean expanded;
    private int position = 0;
    private boolean showAll = false;
    private boolean loaded = false;

    public final int getType() {
        return this.type;
    }

    public final CommentHeader getHeader() {
        return this.header;
    }

    public final LabelInfo getTagInfo() {
        return this.tagInfo;
    }

    public final List<ProductCommentLabel> getLabels() {
        return this.labels;
    }

    public final ItemBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public final ItemBuilder setHeader(CommentHeader header) {
        this.header = header;
        return this;
    }

    public final ItemBuilder setTagInfo(LabelInfo tagInfo) {
        this.tagInfo = tagInfo;
        return this;
    }

    public final ItemBuilder setLabels(List<ProductCommentLabel> labels) {
        this.labels = labels;
        return this;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    /**
     * expand only sets expanded to true and nothing here sets it back, so a builder once expanded
     * stays expanded.
     */
    public final ItemBuilder expand() {
        this.expanded = true;
        return this;
    }

    public final int getPosition() {
        return this.position;
    }

    public final ItemBuilder setPosition(int position) {
        this.position = position;
        return this;
    }

    /**
     * Footer, like header and labels, is stored as given, so null is accepted and returned later
     * by its getter.
     */
    public final ItemBuilder setFooter(CommentFooter footer) {
        this.footer = footer;
        return this;
    }

    public final CommentFooter getFooter() {
        return this.footer;
    }

    public final ItemBuilder setShowAll(boolean showAll) {
        this.showAll = showAll;
        return this;
    }

    public final boolean isShowAll() {
        return this.showAll;
    }
}
