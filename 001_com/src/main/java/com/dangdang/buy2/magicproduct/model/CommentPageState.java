/*
 * Paging state for the comment list: showWithCount marks it expanded with a count, reset clears
 * both to false and zero, and visible and comments are assigned directly.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.model.ProductComment;

import java.util.List;

/**
 * 分页加载更多
 */
public final class CommentPageState extends BaseFloorModel {

    public final void showWithCount(int count) {
        expanded = true;
        this.count = count;
    }

    public final void reset() {
        this.expanded = false;
        this.count = 0;
    }
    public boolean expanded;
    public boolean visible;
    public int count;
    /**
     * 评论列表
     */
    public List<ProductComment> comments;
}
