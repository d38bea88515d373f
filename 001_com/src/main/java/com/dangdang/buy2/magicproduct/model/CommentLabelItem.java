/*
 * Floor model holding a list of comment labels; the constructor fixes its eventType at 80.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.model.ProductCommentLabel;

import java.util.List;

/**
 * 评论标签列表
 */
public class CommentLabelItem extends BaseFloorModel {
    public CommentLabelItem() {
        this.eventType = 80;
    }

    /**
     * 评论标签列表
     */
    public List<ProductCommentLabel> labels;
}
