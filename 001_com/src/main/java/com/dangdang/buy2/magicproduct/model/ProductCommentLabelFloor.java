/*
 * Label floor model holding a list of comment labels; the constructor fixes its eventType at 80.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.model.ProductCommentLabel;

import java.util.List;

/**
 * @Description 标签楼层
 */
public class ProductCommentLabelFloor extends MagicModel {
    public List<ProductCommentLabel> labelList;

    public ProductCommentLabelFloor() {
        eventType = 80;
    }
}
