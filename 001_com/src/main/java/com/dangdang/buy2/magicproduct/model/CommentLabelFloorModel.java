/*
 * Holds the label data for a comment label floor: default and special label lists, label info and
 * the selected label name, on top of the view type from CommentFloor. Getters and setters pass
 * references straight through with no copy, so a list handed in stays shared with the caller.
 * Every field is null until it is set.
 */
package com.dangdang.buy2.magicproduct.model;

import com.dangdang.model.ProductCommentLabel;
import com.dangdang.model.ProductLabelInfo;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class CommentLabelFloorModel extends CommentFloor {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<ProductCommentLabel> defaultLabels;
    private ProductLabelInfo productLabelInfo;
    private String selectLabelName;
    private List<ProductCommentLabel> specialLabels;

    public List<ProductCommentLabel> getDefaultLabels() {
        return this.defaultLabels;
    }

    public ProductLabelInfo getProductLabelInfo() {
        return this.productLabelInfo;
    }

    public String getSelectLabelName() {
        return this.selectLabelName;
    }

    public List<ProductCommentLabel> getSpecialLabels() {
        return this.specialLabels;
    }

    public void setDefaultLabels(List<ProductCommentLabel> list) {
        this.defaultLabels = list;
    }

    public void setProductLabelInfo(ProductLabelInfo productLabelInfo) {
        this.productLabelInfo = productLabelInfo;
    }

    public void setSelectLabelName(String str) {
        this.selectLabelName = str;
    }

    public void setSpecialLabels(List<ProductCommentLabel> list) {
        this.specialLabels = list;
    }
}
