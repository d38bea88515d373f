/*
 * Pairs the inherited rating with one BaseProductInfo, which a plain setter and getter store and
 * return by reference.
 */
package com.dangdang.buy2.comment.model;

import com.dangdang.model.BaseProductInfo;

public class CommentProductModel extends BaseCommentModel {
    /**
     * Null until setProductInfo is called.
     */
    private BaseProductInfo productInfo;

    public final void setProductInfo(BaseProductInfo productInfo) {
        this.productInfo = productInfo;
    }

    public final BaseProductInfo getProductInfo() {
        return this.productInfo;
    }
}
